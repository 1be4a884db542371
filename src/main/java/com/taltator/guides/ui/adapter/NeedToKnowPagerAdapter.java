/*
 * Builds a tabbed pager from pages registered in order through addPage, each one a fragment class
 * name, a title and an argument bundle, inside the parent fragment's child fragment manager. As
 * the pager creates or restores each page, the fragment's tag is recorded by position in
 * fragmentTags so that the fragment can be looked up again. Titles feed both getPageTitle and the
 * tab views built by createTabView.
 */
package com.taltator.guides.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltator.guides.R;

import java.util.ArrayList;
import java.util.List;

public class NeedToKnowPagerAdapter extends FragmentPagerAdapter {

    /**
     * Only the class name is kept, so each page is created fresh through Fragment.instantiate,
     * which requires a public no-argument constructor.
     */
    static class Holder {
        String className;
        String title;
        Bundle  args;

        private Holder() {}
    }

    public SparseArray<String> fragmentTags = new SparseArray<>();

    private Activity activity;
    private Fragment parentFragment;
    private List<Holder> holders = new ArrayList<>();

    public NeedToKnowPagerAdapter(Fragment parentFragment, Activity activity) {
        super(parentFragment.getChildFragmentManager());
        this.parentFragment = parentFragment;
        this.activity = activity;
    }

    public void addPage(Class<? extends Fragment> className, String title, Bundle args) {
        final Holder holder = new Holder();
        holder.className = className.getName();
        holder.args = args;
        holder.title = title;
        int holderIndex = holders.size();
        // holderIndex equals the list size, so the page is always appended at the end.
        holders.add(holderIndex, holder);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Holder holder = holders.get(position);
        return Fragment.instantiate(activity, holder.className, holder.args);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The super call may return a fragment that the manager already holds for this position,
        // so the recorded tag is refreshed in either case.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentTags.put(position, fragment.getTag());
        return fragment;
    }

    @Override
    public int getCount() {
        return holders.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }

    public String getTitle(int position) {
        return holders.get(position).title;
    }

    public View createTabView(int position) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        View result = LayoutInflater.from(activity).inflate(R.layout.view_ntk_tab, null);
        ((TextView) result.findViewById(R.id.tv_name)).setText(getTitle(position));
        return result;
    }

}
