/*
 * Looks up each view of a StudyDescActivity inside the given root view by its resource id, casts
 * it to the type the activity's field expects and stores it there. It then routes clicks from
 * seven of those views into the activity's single click(View) method. Views that get a click
 * listener are also kept in public fields of this binder, so the binder holds its own references
 * beside the target's fields. The constructor runs on the UI thread after the layout holding every
 * listed id has been inflated, because each lookup is required and stops the binding at the first
 * missing id.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.layouttags.TagViewGroup;
import com.evdeto.maoer.custom.localviews.CacluteScroller;
import com.evdeto.maoer.custom.localviews.ItemUpDown;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudyDescActivity_ViewBinding implements Unbinder {
  @UiThread
  public StudyDescActivity_ViewBinding(final StudyDescActivity target, View source) {
    // Reused holder: each view that gets both a field and a listener is looked up once into it, so
    // the cast, the stored reference and the listener all act on the same instance.
    View view;
    // findRequiredView throws IllegalStateException naming the description text when the id is
    // absent, and castView throws when the found view is not an ItemUpDown. A layout change to an
    // id or a type therefore fails here rather than leaving a null field to fail later.
    target.itemPlayingCount = Utils.castView(Utils.findRequiredView(source, R.id.itemPlayingCount, "field 'itemPlayingCount'"), R.id.itemPlayingCount, "field 'itemPlayingCount'", ItemUpDown.class);
    target.scoreMarks = Utils.castView(Utils.findRequiredView(source, R.id.scoreMarks, "field 'scoreMarks'"), R.id.scoreMarks, "field 'scoreMarks'", ItemUpDown.class);
    target.ivLarageImage = Utils.castView(Utils.findRequiredView(source, R.id.ivLarageImage, "field 'ivLarageImage'"), R.id.ivLarageImage, "field 'ivLarageImage'", ImageView.class);
    target.tvNameOnBook = Utils.castView(Utils.findRequiredView(source, R.id.tvNameOnBook, "field 'tvNameOnBook'"), R.id.tvNameOnBook, "field 'tvNameOnBook'", TextView.class);
    target.tvAuthorBk = Utils.castView(Utils.findRequiredView(source, R.id.tvAuthorBk, "field 'tvAuthorBk'"), R.id.tvAuthorBk, "field 'tvAuthorBk'", TextView.class);
    target.tvWordLength = Utils.castView(Utils.findRequiredView(source, R.id.tvWordLength, "field 'tvWordLength'"), R.id.tvWordLength, "field 'tvWordLength'", ItemUpDown.class);
    // The description names both the field and the click method, so a lookup failure lists every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.bookDesc, "field 'bookDesc' and method 'click'");
    target.bookDesc = Utils.castView(view, R.id.bookDesc, "field 'bookDesc'", TextView.class);
    this.bookDescView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run.
    // That flag is shared by all such listeners, so a fast tap on a second bound view right after
    // the first is dropped too. Every listener here passes the clicked view to target.click, which
    // must tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);

      }
    });
    target.bookTagConters = Utils.castView(Utils.findRequiredView(source, R.id.bookTagConters, "field 'bookTagConters'"), R.id.bookTagConters, "field 'bookTagConters'", TagViewGroup.class);
    target.tvLatestChar = Utils.castView(Utils.findRequiredView(source, R.id.tvLatestChar, "field 'tvLatestChar'"), R.id.tvLatestChar, "field 'tvLatestChar'", TextView.class);
    target.tvCharLength = Utils.castView(Utils.findRequiredView(source, R.id.tvCharLength, "field 'tvCharLength'"), R.id.tvCharLength, "field 'tvCharLength'", TextView.class);
    target.tvSubscribeBk = Utils.castView(Utils.findRequiredView(source, R.id.tvSubscribeBk, "field 'tvSubscribeBk'"), R.id.tvSubscribeBk, "field 'tvSubscribeBk'", TextView.class);
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", ViewLoading.class);
    target.viewTopBack = Utils.castView(Utils.findRequiredView(source, R.id.viewTopBack, "field 'viewTopBack'"), R.id.viewTopBack, "field 'viewTopBack'", ImageView.class);
    // viewTopBar and actionBar are kept as plain View, so no cast is done and any view type at
    // these ids is accepted.
    target.viewTopBar = Utils.findRequiredView(source, R.id.viewTopBar, "field 'viewTopBar'");
    target.actionBar = Utils.findRequiredView(source, R.id.actionBar, "field 'actionBar'");
    target.tvBookNameBar = Utils.castView(Utils.findRequiredView(source, R.id.tvBookNameBar, "field 'tvBookNameBar'"), R.id.tvBookNameBar, "field 'tvBookNameBar'", TextView.class);
    target.ivSubsStatus = Utils.castView(Utils.findRequiredView(source, R.id.ivSubsStatus, "field 'ivSubsStatus'"), R.id.ivSubsStatus, "field 'ivSubsStatus'", ImageView.class);
    target.cacluteScroller = Utils.castView(Utils.findRequiredView(source, R.id.cacluteScroller, "field 'cacluteScroller'"), R.id.cacluteScroller, "field 'cacluteScroller'", CacluteScroller.class);
    target.tvOneCharName = Utils.castView(Utils.findRequiredView(source, R.id.tvOneCharName, "field 'tvOneCharName'"), R.id.tvOneCharName, "field 'tvOneCharName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOneCharDesc, "field 'tvOneCharDesc' and method 'click'");
    target.tvOneCharDesc = Utils.castView(view, R.id.tvOneCharDesc, "field 'tvOneCharDesc'", TextView.class);
    this.tvOneCharDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);

      }
    });
    target.tvTotalBooks = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalBooks, "field 'tvTotalBooks'"), R.id.tvTotalBooks, "field 'tvTotalBooks'", TextView.class);
    target.tvBookBelongSex = Utils.castView(Utils.findRequiredView(source, R.id.tvBookBelongSex, "field 'tvBookBelongSex'"), R.id.tvBookBelongSex, "field 'tvBookBelongSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subsLayout, "field 'subsLayout' and method 'click'");
    target.subsLayout = Utils.castView(view, R.id.subsLayout, "field 'subsLayout'", RelativeLayout.class);
    this.subsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);

      }
    });
    target.recyclerMore = Utils.castView(Utils.findRequiredView(source, R.id.recyclerMore, "field 'recyclerMore'"), R.id.recyclerMore, "field 'recyclerMore'", RecyclerView.class);
    target.rlMore = Utils.findRequiredView(source, R.id.rlMore, "field 'rlMore'");
    // From here on the views only feed click(View) and have no field on the activity, so this
    // binder's fields are their only stored references.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    this.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);

      }
    });
    view = Utils.findRequiredView(source, R.id.tvSpeakingBk, "method 'click'");
    this.tvSpeakingBkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);

      }
    });
    view = Utils.findRequiredView(source, R.id.tvStudyBk, "method 'click'");
    this.tvStudyBkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);

      }
    });
    view = Utils.findRequiredView(source, R.id.bookChapterLayout, "method 'click'");
    this.bookChapterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);

      }
    });
  }

  @Override
  public void unbind() {

  }

  /**
   * Public references to each view that received a listener, assigned in the order the listeners
   * are attached; a field stays null only if construction threw before reaching it.
   */
  public View bookDescView;

  public View tvOneCharDescView;

  public View subsLayoutView;

  public View ivBackView;

  public View tvSpeakingBkView;

  public View tvStudyBkView;

  public View bookChapterLayoutView;
}
