/*
 * Lists phrases from a phrasebook section or a favourites list, showing each phrase's source text
 * and the phonetic form of its first translation. A tap plays the phrase when it is unlocked;
 * otherwise it opens the purchase dialog, or the when-online dialog if there is no network. Each
 * dialog is shown through the given fragment manager under a fixed tag that replaces any earlier
 * dialog with that tag, and setUnlocked rebinds all rows so the speaker icons follow the new
 * state.
 */
package com.taltator.guides.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltator.android.lpshared.util.Util;
import com.taltator.android.lpshared.view.SvgView;
import com.taltator.guides.R;
import com.taltator.guides.data.model.Language.Phrase;
import com.taltator.guides.data.model.Language.Section;
import com.taltator.guides.ui.fragment.PhrasePlaybackDialogFragment;
import com.taltator.guides.ui.fragment.PurchasePhrasebookFragment;
import com.taltator.guides.ui.fragment.PurchaseWhenOnline;

import java.util.ArrayList;

public class PhraseAdapter extends RecyclerView.Adapter {

    public class PhraseHolder extends RecyclerView.ViewHolder {

        TextView sourceText;
        TextView phoneticText;
        SvgView speaker;

        public PhraseHolder(View view) {
            super(view);
            sourceText = (TextView) view.findViewById(R.id.tv_phrase_source);
            phoneticText = (TextView) view.findViewById(R.id.tv_phrase_phonetic);
            speaker = (SvgView) view.findViewById(R.id.sv_phrase_speaker);
        }
    }

    /**
     * The adapter's own list; the constructors and replacePhrases copy elements into it, so later
     * changes to the caller's list are not seen.
     */
    private ArrayList<Phrase> phrases = new ArrayList();
    private RecyclerView recyclerView;
    private String languageName;
    private boolean unlocked;
    /**
     * Used for all three dialogs; their tags are looked up only in this manager.
     */
    private FragmentManager fragmentManager;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindPhraseHolder((PhraseHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createPhraseHolder(parent, type);
    }

    public PhraseAdapter(Section section, String languageName, RecyclerView recyclerView, FragmentManager fragmentManager, boolean unlocked) {
        this.languageName = languageName;
        this.recyclerView = recyclerView;
        phrases.addAll(section.getPhrases());
        this.fragmentManager = fragmentManager;
        this.unlocked = unlocked;
    }

    public PhraseAdapter(ArrayList<Phrase> favourites, String languageName, RecyclerView recyclerView, FragmentManager fragmentManager, boolean unlocked) {
        this.languageName = languageName;
        this.recyclerView = recyclerView;
        phrases.addAll(favourites);
        this.fragmentManager = fragmentManager;
        this.unlocked = unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
        // Rebinding every row refreshes the speaker icons, and later taps read the new value
        // through isUnlocked.
        notifyDataSetChanged();
    }

    public void replacePhrases(ArrayList<Phrase> phrases) {
        this.phrases.clear();
        this.phrases.addAll(phrases);
        notifyDataSetChanged();
    }

    /**
     * Whether the phrase plays; the same for every row unless a subclass tells them apart.
     */
    protected boolean isUnlocked(Phrase phrase) {
        return unlocked;
    }

    /**
     * type is ignored because every row uses the same layout.
     */
    public PhraseHolder createPhraseHolder(ViewGroup parent, int type) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phrase, parent, false);
        final PhraseHolder holder = new PhraseHolder(view);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (holder != null) {
                    // The position is read at tap time because the row may have moved since it was
                    // bound; NO_POSITION, returned while the row is being removed or before a
                    // pending data change is laid out, skips the tap.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        final Phrase phrase = phrases.get(position);
                        if (isUnlocked(phrase)) {
                            showPlayback(phrase);
                        } else if (Util.isNetworkAvailable(view.getContext())) {
                            showPurchase(phrase);
                        } else {
                            showPurchaseWhenOnline();
                        }
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return phrases.size();
    }

    public void bindPhraseHolder(PhraseAdapter.PhraseHolder holder, int position) {
        Phrase phrase = phrases.get(position);
        // The speaker icon shows only while the phrase can be played.
        if (isUnlocked(phrase)) {
            holder.speaker.setVisibility(View.VISIBLE);
        } else {
            holder.speaker.setVisibility(View.GONE);
        }
        holder.sourceText.setText(phrase.getSourceStringRepresentation());
        // Only the first target representation's phonetic form is shown, so each phrase needs at
        // least one representation or get(0) throws.
        holder.phoneticText.setText(phrase.getTargetRepresentations().get(0).getPhonetic());
    }

    public void showPlayback(Phrase phrase) {
        // Removing any dialog under the same tag in this same transaction keeps the manager to one
        // playback dialog, and the back stack entry lets Back undo the transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment existing = fragmentManager.findFragmentByTag("phrase-book-playback");
        if (existing != null) {
            transaction.remove(existing);
        }
        transaction.addToBackStack(null);
        PhrasePlaybackDialogFragment fragment = PhrasePlaybackDialogFragment.newInstance(phrase, languageName);
        fragment.show(transaction, "phrase-book-playback");
    }

    /**
     * Same remove-and-show steps as showPlayback, under this dialog's own tag.
     */
    public void showPurchase(Phrase phrase) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment existing = fragmentManager.findFragmentByTag("phrase-book-purchase");
        if (existing != null) {
            transaction.remove(existing);
        }
        transaction.addToBackStack(null);
        PurchasePhrasebookFragment fragment = PurchasePhrasebookFragment.newInstance(phrase, languageName);
        fragment.show(transaction, "phrase-book-purchase");
    }

    /**
     * Same steps again; this dialog takes no phrase and no language.
     */
    public void showPurchaseWhenOnline() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment existing = fragmentManager.findFragmentByTag("phrase-book-openpurchasewhenonline");
        if (existing != null) {
            transaction.remove(existing);
        }
        transaction.addToBackStack(null);
        PurchaseWhenOnline fragment = PurchaseWhenOnline.newInstance();
        fragment.show(transaction, "phrase-book-openpurchasewhenonline");
    }

}
