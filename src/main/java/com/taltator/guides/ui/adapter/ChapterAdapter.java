/*
 * Lists the phrasebook's chapters as expandable parents with their sections as children, using the
 * expandable RecyclerView library's adapter. The chapter list goes to the superclass for display
 * and is kept here to find a tapped section's place. The saved flag, fixed at construction, both
 * enables section rows and gates their clicks. A tapped section is located by openSection and
 * passed with its indices to the LanguagePresenter. Chapter icons are decoded from files under the
 * language pack's folder, falling back to a bundled drawable.
 */
package com.taltator.guides.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.taltator.guides.R;
import com.taltator.guides.data.cache.Downloader;
import com.taltator.guides.data.model.Language.ChapterDataHolder;
import com.taltator.guides.data.model.Language.Section;
import com.taltator.guides.ui.presenter.LanguagePresenter;

import java.io.File;
import java.util.List;

/**
 * The phrasebook's chapters, each expanding to its sections. A tapped section opens through the
 * presenter, once the language pack is saved on the device.
 */
public class ChapterAdapter extends ExpandableRecyclerAdapter<ChapterAdapter.ChapterHolder, ChapterAdapter.SectionHolder> {

    static class ChapterHolder extends ParentViewHolder {
        ImageView icon;
        TextView name;

        ChapterHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_chapter_icon);
            name = (TextView) view.findViewById(R.id.tv_chapter_name);
        }
    }

    /**
     * This is an inner class, not static, because its click handler reads the adapter's saved flag
     * and calls openSection.
     */
    class SectionHolder extends ChildViewHolder {
        TextView name;
        Section section;

        SectionHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_section_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks do nothing until the language pack is saved, or before the holder has
                    // been bound to a section.
                    if (saved && section != null) {
                        openSection(section);
                    }
                }
            });
        }
    }

    private final LayoutInflater inflater;
    private final List<ChapterDataHolder> chapters;
    private final String langCode;
    private final LanguagePresenter presenter;
    private final RecyclerView recyclerView;
    private final boolean saved;

    public ChapterAdapter(Context context, List<ChapterDataHolder> chapters, String langCode, LanguagePresenter presenter,
                          RecyclerView recyclerView, boolean saved) {
        super(chapters);
        this.inflater = LayoutInflater.from(context);
        this.chapters = chapters;
        this.langCode = langCode;
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        this.saved = saved;
    }

    @Override
    public ChapterHolder onCreateParentViewHolder(ViewGroup parent) {
        return new ChapterHolder(inflater.inflate(R.layout.item_phrasebook_chapter, parent, false));
    }

    @Override
    public SectionHolder onCreateChildViewHolder(ViewGroup parent) {
        return new SectionHolder(inflater.inflate(R.layout.item_phrasebook_section, parent, false));
    }

    @Override
    public void onBindParentViewHolder(ChapterHolder holder, int position, ParentListItem item) {
        ChapterDataHolder chapter = (ChapterDataHolder) item;
        holder.name.setText(chapter.getParentText());
        // The icon file is read and decoded on every bind.
        Bitmap icon = loadIcon(chapter.getIcon());
        if (icon != null) {
            holder.icon.setImageBitmap(icon);
        } else {
            // Used when the chapter has no icon name, the file is missing or decoding fails.
            holder.icon.setImageResource(R.drawable.phrasebook_chapter_icon);
        }
    }

    @Override
    public void onBindChildViewHolder(SectionHolder holder, int position, Object item) {
        Section section = (Section) item;
        holder.section = section;
        holder.name.setText(section.getName());
        // Disabled rows reflect the same saved flag the click handler checks.
        holder.itemView.setEnabled(saved);
    }

    /**
     * Brings the sections of a chapter just expanded into view.
     */
    @Override
    public void onParentListItemExpanded(int position) {
        super.onParentListItemExpanded(position);
        Object item = getListItem(position);
        if (item instanceof ParentWrapper) {
            // Scrolls to the chapter's last section. Example: a chapter at position 3 with 4
            // sections scrolls to position 7.
            recyclerView.smoothScrollToPosition(position + ((ParentWrapper) item).getChildItemList().size());
        }
    }

    /**
     * Opens a section with its zero-based position in its chapter and its chapter's position.
     */
    private void openSection(Section section) {
        for (ChapterDataHolder chapter : chapters) {
            // indexOf compares with equals, and the first chapter holding the section wins; when
            // no chapter holds it, nothing opens.
            int sectionNum = chapter.getChildItemList().indexOf(section);
            if (sectionNum >= 0) {
                presenter.showSection(section, sectionNum, chapter.getParentNumber());
                return;
            }
        }
    }

    /**
     * A chapter's icon is an image in the language pack's folder; null when it is not there.
     */
    private Bitmap loadIcon(String icon) {
        if (icon == null) {
            return null;
        }
        // The language code is joined to the audio directory with no separator added here, so that
        // directory string has to end with one.
        File file = new File(Downloader.getAudioDir() + langCode + "/" + icon);
        // Only a regular file is decoded; decodeFile returns null for data it cannot read, which
        // the caller treats like a missing icon.
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
