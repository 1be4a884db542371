/*
 * Connects the activity detail layout's views to an LpActivityDetailViewModel. The constructor
 * casts the views found by mapBindings into the superclass fields, clears their tags and marks
 * everything dirty. setViewModel sets bit 0 of mDirtyFlags and asks for a rebind. executeBindings
 * takes and clears the flags under a lock, reads each UiModel field once, and pushes the values to
 * the text, image, rating and custom views, installing the click callbacks only on a full rebind.
 * Both availability buttons go through _internalCallbackOnClick to the view model's
 * onCheckAvailabilityClick.
 */
package com.taltator.guides.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.guides.generated.callback.OnClickListener;
import com.taltator.guides.lpactivities.ui.activitydetail.LpActivityDetailViewModel;
import com.taltator.guides.lpactivities.ui.activitydetail.UiModel;
import com.taltator.guides.lpactivities.ui.activitydetail.ViatorAvailabilityCustomView;
import com.taltator.guides.lpactivities.ui.activitydetail.ViatorAvailabilityPopupCustomView;
import com.taltator.guides.ui.customviews.narrative.NarrativeCustomView;
import com.taltator.guides.ui.customviews.reportissue.ReportIssueCustomView;
import com.taltator.guides.ui.customviews.shortlongdescription.ReadMoreCustomView;
import com.taltator.guides.ui.customviews.toolbar.FadingToolbarTitleCustomView;
import com.taltator.guides.ui.databinding.GlideBindingAdaptersKt;
import com.taltator.guides.ui.view.ActivityRatingView;
import com.taltator.guides.ui.view.AttributeBinder;

public class FragmentViatorActivityDetailBindingImpl extends FragmentViatorActivityDetailBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array. Slots 16 to 30 are views
        // located by id alone, while slots 0 to 15 are the views whose tags the constructor later
        // clears.
        sViewsWithIds.put(2131361900, 16);
        sViewsWithIds.put(2131362561, 17);
        sViewsWithIds.put(2131362514, 18);
        sViewsWithIds.put(2131362883, 19);
        sViewsWithIds.put(2131363205, 20);
        sViewsWithIds.put(2131363133, 21);
        sViewsWithIds.put(2131362472, 22);
        sViewsWithIds.put(2131363331, 23);
        sViewsWithIds.put(2131363324, 24);
        sViewsWithIds.put(2131363240, 25);
        sViewsWithIds.put(2131363317, 26);
        sViewsWithIds.put(2131363234, 27);
        sViewsWithIds.put(2131363318, 28);
        sViewsWithIds.put(2131363332, 29);
        sViewsWithIds.put(2131363321, 30);
    }
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind requested
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback3;
    /**
     * mCallback2 carries source id 1 and goes to the inline availability view. mCallback3 carries
     * id 2 and goes to the popup. Both end in the same view-model call.
     */
    public final View.OnClickListener mCallback2;

    /**
     * 31 is the size of the bindings array: the 16 tag-cleared slots plus the 15 id-mapped ones.
     */
    public FragmentViatorActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the position of its superclass constructor parameter; a mismatch puts
     * a view in the wrong field or fails its cast with a ClassCastException.
     */
    public FragmentViatorActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[16]
            , (ImageView) bindings[22]
            , (ImageView) bindings[6]
            , (Guideline) bindings[18]
            , (ActivityRatingView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[17]
            , (Guideline) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[27]
            , (TextView) bindings[25]
            , (View) bindings[26]
            , (View) bindings[28]
            , (ViatorAvailabilityPopupCustomView) bindings[15]
            , (ViatorAvailabilityCustomView) bindings[7]
            , (Space) bindings[30]
            , (NarrativeCustomView) bindings[13]
            , (ReadMoreCustomView) bindings[8]
            , (View) bindings[24]
            , (NarrativeCustomView) bindings[12]
            , (NarrativeCustomView) bindings[10]
            , (FadingToolbarTitleCustomView) bindings[1]
            , (NarrativeCustomView) bindings[11]
            , (NarrativeCustomView) bindings[9]
            , (View) bindings[23]
            , (ReportIssueCustomView) bindings[29]
            , (NarrativeCustomView) bindings[14]
            );
        // After mapBindings has located the sixteen bound views, their tags are no longer needed
        // and are reset to null.
        this.imgActivity.setTag(null);
        this.activityRating.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.lblDuration.setTag(null);
        this.lblActivityName.setTag(null);
        this.lblSummary.setTag(null);
        this.viatorAvailabilityPopup.setTag(null);
        this.viatorAvailability.setTag(null);
        this.aboutAuthorView.setTag(null);
        this.shortDescriptionView.setTag(null);
        this.moreInfoView.setTag(null);
        this.additionalInfoView.setTag(null);
        this.toolbarTitle.setTag(null);
        this.shortLabelView.setTag(null);
        this.descriptionView.setTag(null);
        this.longLabelView.setTag(null);
        // Registers this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // installs them under the full-rebind bit.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it in drops any pending 0x1 bit. That is
                // harmless, because the 0x3 mask in executeBindings also rereads the view model
                // for bit 1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LpActivityDetailViewModel ViewModel) {
        // The field is written before the flag is set, so the scheduled pass reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row can be merged into one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during binding
            // therefore sets fresh bits and causes another pass, instead of its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or its UiModel is null: each text and detail
        // view then gets null and the rating gets 0.
        float viewModelUiModelRating = 0f;
        String viewModelUiModelShortLabelField = null;
        String viewModelUiModelAboutAuthor = null;
        String viewModelUiModelMoreInfoField = null;
        String viewModelUiModelDescription = null;
        String viewModelUiModelLongLabelField = null;
        String viewModelUiModelShortDescriptionNotEmpty = null;
        String viewModelUiModelImageWideUrl = null;
        String viewModelUiModelPrice = null;
        String viewModelUiModelLongDescriptionNotEmpty = null;
        String viewModelUiModelName = null;
        String viewModelUiModelSummary = null;
        String viewModelUiModelDuration = null;
        String viewModelUiModelAdditionalInfo = null;
        LpActivityDetailViewModel viewModel = mViewModel;
        UiModel viewModelUiModel = null;

        // Mask 0x3 makes both a view-model change and a full rebind reread the UiModel. For
        // example, flags 0x1 from setViewModel give 0x1 & 0x3 = 1, which is nonzero, so all fields
        // are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ui
                    viewModelUiModel = viewModel.getUi();
                }


                // Each UiModel getter runs once per pass. A value that feeds two views, such as
                // the name or the price, is read a single time.
                if (viewModelUiModel != null) {
                    // read viewModel.ui.description
                    viewModelUiModelDescription = viewModelUiModel.getDescription();
                    // read viewModel.ui.additionalInfo
                    viewModelUiModelAdditionalInfo = viewModelUiModel.getAdditionalInfo();
                    // read viewModel.ui.summary
                    viewModelUiModelSummary = viewModelUiModel.getSummary();
                    // read viewModel.ui.shortLabelField
                    viewModelUiModelShortLabelField = viewModelUiModel.getShortLabelField();
                    // read viewModel.ui.aboutAuthor
                    viewModelUiModelAboutAuthor = viewModelUiModel.getAboutAuthor();
                    // read viewModel.ui.rating
                    viewModelUiModelRating = viewModelUiModel.getRating();
                    // read viewModel.ui.shortDescriptionNotEmpty
                    viewModelUiModelShortDescriptionNotEmpty = viewModelUiModel.getShortDescriptionNotEmpty();
                    // read viewModel.ui.name
                    viewModelUiModelName = viewModelUiModel.getName();
                    // read viewModel.ui.longDescriptionNotEmpty
                    viewModelUiModelLongDescriptionNotEmpty = viewModelUiModel.getLongDescriptionNotEmpty();
                    // read viewModel.ui.duration
                    viewModelUiModelDuration = viewModelUiModel.getDuration();
                    // read viewModel.ui.price
                    viewModelUiModelPrice = viewModelUiModel.getPrice();
                    // read viewModel.ui.longLabelField
                    viewModelUiModelLongLabelField = viewModelUiModel.getLongLabelField();
                    // read viewModel.ui.moreInfoField
                    viewModelUiModelMoreInfoField = viewModelUiModel.getMoreInfoField();
                    // read viewModel.ui.imageWideUrl
                    viewModelUiModelImageWideUrl = viewModelUiModel.getImageWideUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // This uses the same mask as the read step, so every value that was reread is pushed
            // again, even one that did not change.
            GlideBindingAdaptersKt.glideImgLoad(this.imgActivity, viewModelUiModelImageWideUrl);
            AttributeBinder.setRating(this.activityRating, viewModelUiModelRating);
            TextViewBindingAdapter.setText(this.lblDuration, viewModelUiModelDuration);
            TextViewBindingAdapter.setText(this.lblActivityName, viewModelUiModelName);
            TextViewBindingAdapter.setText(this.lblSummary, viewModelUiModelSummary);
            // Both availability views get the same price. The activity name likewise goes to both
            // the name label and the fading toolbar title.
            this.viatorAvailabilityPopup.setPrice(viewModelUiModelPrice);
            this.viatorAvailability.setPrice(viewModelUiModelPrice);
            this.aboutAuthorView.setDetail(viewModelUiModelAboutAuthor);
            this.shortDescriptionView.setDetailedLongText(viewModelUiModelLongDescriptionNotEmpty);
            this.shortDescriptionView.setShortBlurbText(viewModelUiModelShortDescriptionNotEmpty);
            this.moreInfoView.setDetail(viewModelUiModelMoreInfoField);
            this.additionalInfoView.setDetail(viewModelUiModelAdditionalInfo);
            this.toolbarTitle.setFadingTitle(viewModelUiModelName);
            this.shortLabelView.setDetail(viewModelUiModelShortLabelField);
            this.descriptionView.setDetail(viewModelUiModelDescription);
            this.longLabelView.setDetail(viewModelUiModelLongLabelField);
        }
        // Listeners are bound only when bit 1 is set, which happens on the first pass and after
        // invalidateAll. After setViewModel alone, 0x1 & 0x2 = 0 and the listeners stay as they
        // were; this still works because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.viatorAvailabilityPopup.setChkAvailabilityClick(mCallback3);
            this.viatorAvailability.setChkAvailabilityClick(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LpActivityDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // The flag is true when a view model is present, so a click before setViewModel,
                // or after it was set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCheckAvailabilityClick();
                }
                break;
            }
            // Both ids lead to the same onCheckAvailabilityClick, so the popup and inline buttons
            // act alike. Any other id falls through the switch and is ignored.
            case 2: {
                // localize variables for thread safety
                LpActivityDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCheckAvailabilityClick();
                }
                break;
            }
        }
    }
}
