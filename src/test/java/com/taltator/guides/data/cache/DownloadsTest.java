/*
 * Downloads city databases from the hosts that StandInHosts runs, under Robolectric. The first
 * test queues Paris through DbDownloadHelper, then waits for each event the download chain posts:
 * the database, the transit map, the language and the final progress. The second test calls
 * DbDownloader directly and walks it through its success, already-downloaded and failed states.
 * setUp starts the hosts and subscribes a TestData.Events listener before any download begins, so
 * an early event is still heard. tearDown stops the listener and brings the hosts back up, because
 * the second test takes them down.
 */
package com.taltator.guides.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.DbDownloadSuccessEvent;
import com.taltator.guides.common.event.LanguageEvent;
import com.taltator.guides.common.event.ProgressEvent;
import com.taltator.guides.common.event.TransitMapEvent;
import com.taltator.guides.common.util.DbDownloadHelper;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.di.modules.ApplicationModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInHosts;

/**
 * Downloads from the stand-in hosts: a city as the app queues it, the ETag and failure branches of
 * the database downloader.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private GuidesApplication app;
    private ApplicationModule module;
    private TestData.Events events;
    private StaticFileHelper files;

    @Before
    public void setUp() throws Exception {
        StandInHosts.start();
        app = GuidesApplication.getInstance();
        module = app.getApplicationModule();
        events = TestData.listen();
        // One static file helper is built from the module's info cache and OkHttp client. The
        // first test hands it to the phrasebook cache, and the second hands it to the database
        // downloader.
        files = module.provideStaticFileHelper(module.provideInfoCache(), module.provideOkHttpClient());
    }

    @After
    public void tearDown() {
        events.stop();
        // Brings the hosts back up so a test that took them down does not make the next test fail.
        StandInHosts.setDown(false);
    }

    @Test
    public void cityDownload_fetchesItsDatabaseTransitMapAndLanguagePack() throws Exception {
        SharedPrefsCache prefs = app.getSharedPrefsCache();
        DbDownloadHelper.download(module.provideJobManager(), prefs,
                module.provideSupportedPhrasebookCache(files, module.provideGson()),
                module.provideNavCityCache(module.provideNavDatabaseHelper(), module.provideGson()).loadCity("paris"));

        // Each await gives back an event of the named class that the listener heard. Together
        // these checks show that one queued download of Paris writes its database, writes a
        // transit map file at the reported path and reads the French language.
        assertEquals("paris", events.await(DbDownloadSuccessEvent.class).getNavCity().getId());
        assertTrue(CityDatabaseAdapter.getDatabaseFile(app, "paris").isFile());
        assertTrue(new File(events.await(TransitMapEvent.class).getMapUrl()).isFile());
        assertEquals("French", events.await(LanguageEvent.class).getLanguage().getName());
        // The saved flag is polled rather than checked once, because it may be stored after the
        // LanguageEvent is posted.
        TestData.waitFor(() -> prefs.isLanguageSaved("fr"));
        ProgressEvent progress;
        // Progress of other items can arrive in between, so events are skipped until "paris"
        // reports 100, which marks the end of the city download.
        do {
            progress = events.await(ProgressEvent.class);
        } while (!"paris".equals(progress.getMessage()) || progress.getProgress() != 100);
    }

    @Test
    public void databaseDownloader_keepsAnUnchangedDatabase_andReportsAFailedOne() throws Exception {
        DbDownloader downloader = module.provideDbDownloader(module.provideBus(), app.getSharedPrefsCache(), files);
        assertEquals(DbDownloader.DbDownloadState.CITY_DB_DOWNLOAD_SUCCESS, downloader.download("kyoto"));
        assertEquals(DbDownloader.DbDownloadState.CITY_DB_ALREADY_DOWNLOADED, downloader.download("kyoto"));
        File file = CityDatabaseAdapter.getDatabaseFile(app, "kyoto");
        long downloaded = file.lastModified();
        // an update asks the host for the ETag first: the same one means no new download
        assertEquals(DbDownloader.DbDownloadState.CITY_DB_ALREADY_DOWNLOADED, downloader.download("kyoto", true));
        // An unchanged modification time shows that the ETag check left the file untouched and did
        // not rewrite it.
        assertEquals(downloaded, file.lastModified());

        // With the hosts down, the Paris download fails and leaves no database file behind.
        StandInHosts.setDown(true);
        assertEquals(DbDownloader.DbDownloadState.CITY_DB_DOWNLOAD_FAILED, downloader.download("paris"));
        assertFalse(CityDatabaseAdapter.getDatabaseFile(app, "paris").exists());
        ProgressEvent failure;
        // Earlier progress events are skipped until one for "paris" arrives, and that one must
        // carry -1, the value the failure reports.
        do {
            failure = events.await(ProgressEvent.class);
        } while (!"paris".equals(failure.getMessage()));
        assertEquals(-1, failure.getProgress());
    }
}
