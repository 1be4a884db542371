/*
 * Adapts a list of characters into a RecyclerView of letter rows; a tapped row passes its letter
 * as a String to the ItemClickListener given at construction. setLetters replaces the adapter's
 * own copy of the list, which getItemCount and binding read.
 */
package com.taltator.guides.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltator.guides.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The A–Z index beside a list: one row per letter; a tap hands the letter to the listener.
 */
public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.LetterHolder> {

    public interface ItemClickListener {
        void onLetterClick(String initial);
    }

    private final ItemClickListener listener;
    private final List<Character> letters = new ArrayList<>();

    public AlphabetAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The letters are copied into the adapter's list, so later changes to the caller's list are
     * not seen; null leaves the adapter's list empty.
     */
    public void setLetters(List<Character> letters) {
        this.letters.clear();
        if (letters != null) {
            this.letters.addAll(letters);
        }
    }

    @NonNull
    @Override
    public LetterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LetterHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.newer_item_letter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LetterHolder holder, int position) {
        final String letter = String.valueOf(letters.get(position));
        holder.text.setText(letter);
        // The listener is set anew on each bind, so a recycled row reports its current letter.
        holder.text.setOnClickListener(v -> listener.onLetterClick(letter));
    }

    @Override
    public int getItemCount() {
        return letters.size();
    }

    static class LetterHolder extends RecyclerView.ViewHolder {
        final TextView text;

        LetterHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
