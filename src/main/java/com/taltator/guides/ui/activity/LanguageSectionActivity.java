/*
 * Shows one language section in a LanguageSectionFragment under a toolbar titled with the
 * section's name. It reads the section, city and optional section and chapter numbers from the
 * extras set by createIntent. It also loads the language data schema for the city's language,
 * which other code reads through getDataSchema and getChapterNum. Activity results go to the app's
 * billing processor first, and the default handling runs only if no processor exists or the
 * processor did not handle the result.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.android.lpshared.util.SvgUtil;
import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Language.LanguageDataSchema;
import com.taltator.guides.data.model.Language.Section;
import com.taltator.guides.ui.fragment.LanguageSectionFragment;
import com.taltator.guides.ui.navigation.Navigator;

import javax.inject.Inject;

public class LanguageSectionActivity extends BaseActivity {

    @Inject
    Navigator navigator;

    @Inject
    LanguageDownloader languageDownloader;

    Toolbar toolbar;

    TextView titleView;

    private Section section;
    /**
     * -1 means the number was not supplied. Without the matching extra, each field keeps that
     * value.
     */
    private int sectionNum = -1;
    private int chapterNum = -1;

    LanguageDataSchema dataSchema;

    public static Intent createIntent(Context context, Section section, City city, int sectionNum, int chapterNum) {
        Intent intent = new Intent(context, LanguageSectionActivity.class);
        intent.putExtra("extra:language_section", section);
        intent.putExtra("extra:city", city);
        intent.putExtra("extra:phrasebook_section_num", sectionNum);
        intent.putExtra("extra:phrasebook_chapter_num", chapterNum);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().inject(this);
        setContentView(R.layout.activity_language_section);

        section = getIntent().getParcelableExtra("extra:language_section");
        City city = getIntent().getParcelableExtra("extra:city");

        if (getIntent().hasExtra("extra:phrasebook_section_num")) {
            sectionNum = getIntent().getIntExtra("extra:phrasebook_section_num", -1);
        }

        if (getIntent().hasExtra("extra:phrasebook_chapter_num")) {
            chapterNum = getIntent().getIntExtra("extra:phrasebook_chapter_num", -1);
        }

        // The toolbar views must be found after setContentView and after section is read, because
        // setupToolbar uses both.
        toolbar = (Toolbar) findViewById(R.id.toptoolbar);
        titleView = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        setupToolbar();

        // Needs a non-null city extra. The schema is loaded on every creation, including
        // recreations, unlike the fragment below.
        dataSchema = languageDownloader.loadSchema(city.getLanguage());

        // The fragment is added only on first creation, since the fragment manager restores it
        // after recreation.
        if (savedInstanceState == null) {
            LanguageSectionFragment fragment = LanguageSectionFragment.newInstance(city, section);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.vg_language_section_container, fragment, LanguageSectionFragment.class.getSimpleName()).commit();
        }
    }

    public int getChapterNum() {
        return chapterNum;
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A progress of 0 gives the unrotated 20dp icon.
        getSupportActionBar().setHomeAsUpIndicator(createProgressIcon(0f));
        titleView.setText(section.getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // The toolbar's home (up) button acts as back, so it also plays the slide-right
        // transition.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigator.animateSlideRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor may be null; in that case, or when the processor returns false, the result
        // falls through to the default handling.
        BillingProcessor processor = GuidesApplication.getInstance().getBillingProcessor();

        if (processor != null) {
            if (!processor.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public LanguageDataSchema getDataSchema() {
        return dataSchema;
    }

    /**
     * Clamps values above 1 to 1 and rotates the icon by 90 degrees times progress: 0.5 gives 45
     * degrees and 2 gives 90. Values below 0 are not clamped and turn the icon the other way.
     */
    private BitmapDrawable createProgressIcon(float progress) {
        // Ensure we don't try and rotate past 90deg.
        progress = progress > 1f ? 1f : progress;

        // The icon is always 20dp in size.
        int sizeInPx = LayoutUtil.dpToPx(context, 20);
        Bitmap source = SvgUtil.getBitmap(getResources(),
                R.raw.vd_geek_toolbar, sizeInPx, sizeInPx, 0);

        Matrix matrix = new Matrix();
        matrix.postRotate(90.0F * progress);

        // The rotation is applied while copying the source bitmap into a new one, with filtering
        // on so the turned edges are smoothed.
        return new BitmapDrawable(getResources(), Bitmap
                .createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }
}
