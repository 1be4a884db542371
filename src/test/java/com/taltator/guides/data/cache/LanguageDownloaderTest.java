/*
 * Fetches the French language pack of Paris from the hosts of StandInHosts in three ways. The
 * first goes through the city download chain, the second calls
 * languageDownloader().downloadLanguage twice, and the third calls LanguageDownloadJob.onRun with
 * the hosts down and then up. A Heard subscriber on the app's Bus collects each LanguageEvent and
 * each progress value whose message is "Paris". setUp deletes the pack file first, so only the
 * running test can have written it. The checks read the pack files under the audio directory and
 * the SharedPrefsCache entries for saved languages and the phrasebook ETag.
 */
package com.taltator.guides.data.cache;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.TestData;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.LanguageEvent;
import com.taltator.guides.common.event.ProgressEvent;
import com.taltator.guides.common.util.DbDownloadHelper;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.di.modules.ApplicationModule;
import com.taltator.guides.interactor.LanguageDownloadJob;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.StandInHosts;

import static com.taltator.guides.PhrasebookTestSupport.languageDownloader;
import static com.taltator.guides.PhrasebookTestSupport.paris;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The French language pack of Paris: downloaded when the city's download queues it, not downloaded
 * again while the host's pack is unchanged, and not taken as saved when the download fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageDownloaderTest {

    /** What the bus delivers: language packs read, and the language download's progress. */
    public static class Heard {
        /**
         * The bus fills these lists, so each test idles the main looper or polls before it reads
         * them.
         */
        final List<LanguageEvent> languages = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();

        public void onEventMainThread(LanguageEvent event) {
            languages.add(event);
        }

        public void onEventMainThread(ProgressEvent event) {
            // Only progress whose message is exactly "Paris", capitalised, is kept, so progress
            // from other downloads on the same bus does not mix in.
            if ("Paris".equals(event.getMessage())) {
                progress.add(event.getProgress());
            }
        }
    }

    private ApplicationModule module;
    private SharedPrefsCache prefs;
    private Bus bus;
    private final Heard heard = new Heard();
    /**
     * The pack's JSON lives at fr/fr.json under the audio directory. Whether that file exists
     * shows whether the last run wrote the pack.
     */
    private final File pack = new File(Downloader.getAudioDir() + "fr/fr.json");

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        paris(app);
        // Deleting the pack up front means a later pack.isFile() proves the current test wrote it.
        pack.delete();
        module = GuidesApplication.getInstance().getApplicationModule();
        prefs = GuidesApplication.getInstance().getSharedPrefsCache();
        bus = module.provideBus();
        // The subscriber is registered before any download starts, so the first events are not
        // missed.
        bus.register(heard);
    }

    @After
    public void tearDown() {
        StandInHosts.setDown(false);
        bus.unregister(heard);
    }

    @Test
    public void aCityDownload_downloadsItsLanguagePack() throws Exception {
        NavCity city = module.provideNavCityCache(module.provideNavDatabaseHelper(), module.provideGson()).loadCity("paris");
        DbDownloadHelper.download(module.provideJobManager(), prefs,
                module.provideSupportedPhrasebookCache(module.provideStaticFileHelper(module.provideInfoCache(),
                        module.provideOkHttpClient()), module.provideGson()), city);

        // Both conditions are polled together because the event and the saved flag come from
        // background work at different moments.
        TestData.waitFor(() -> !heard.languages.isEmpty() && prefs.isLanguageSaved("fr"));
        assertEquals("French", heard.languages.get(0).getLanguage().getName());
        assertEquals("LanguageEvent", heard.languages.get(0).getTag());
        assertTrue(pack.isFile());
        assertTrue(new File(Downloader.getAudioDir() + "fr/audio/hello.wav").isFile());
        // A last value of 100, together with more than one value in the list, shows that progress
        // came in steps and ended at completion.
        assertEquals(100, (int) heard.progress.get(heard.progress.size() - 1));
        assertTrue(heard.progress.size() > 1);
        // The raw value is exactly "fr", which means one language was saved and it was not saved
        // twice.
        assertEquals("fr", prefs.getSavedLanguagesRaw());
        // A non-empty ETag is stored with the saved language, and a later download compares
        // against it.
        assertNotEquals("", prefs.getPhrasebookEtag("fr"));
    }

    @Test
    public void anUnchangedPack_isNotDownloadedAgain() throws Exception {
        assertTrue(languageDownloader().downloadLanguage("Paris", "fr"));
        // Idling delivers the first run's events now, so the clears below stop them from leaking
        // into the second run's checks.
        shadowOf(Looper.getMainLooper()).idle();
        heard.languages.clear();
        heard.progress.clear();
        // With the pack deleted, the second run shows what an unchanged host pack does.
        // downloadLanguage still returns true, but it writes no file and posts no event.
        pack.delete();

        assertTrue(languageDownloader().downloadLanguage("Paris", "fr"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pack.exists());
        assertTrue(heard.languages.isEmpty());
        assertTrue(heard.progress.isEmpty());
    }

    @Test
    public void aFailedDownload_savesNothing_andTheNextTryDownloadsThePack() throws Throwable {
        StandInHosts.setDown(true);
        // onRun does the job's work directly on the test thread, without going through the job
        // manager.
        new LanguageDownloadJob("Paris", "fr").onRun();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.isLanguageSaved("fr"));
        // The failed run leaves the ETag empty, so the next try is not taken as a download of an
        // unchanged pack.
        assertEquals("", prefs.getPhrasebookEtag("fr"));
        assertTrue(heard.languages.isEmpty());
        assertTrue(heard.progress.isEmpty());

        StandInHosts.setDown(false);
        // No idle is needed here, because the checks below read prefs and a file, not bus events.
        new LanguageDownloadJob("Paris", "fr").onRun();
        assertTrue(prefs.isLanguageSaved("fr"));
        assertTrue(pack.isFile());
    }
}
