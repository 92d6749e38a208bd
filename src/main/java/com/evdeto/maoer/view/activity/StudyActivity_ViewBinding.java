/*
 * Binds a StudyActivity to views found under a root view. Each required view is looked up by id,
 * cast to its field's type where needed, and stored on the activity. Five views also get click
 * listeners, and all of them forward to the activity's single click(View) method. Everything
 * happens in one pass of the constructor, so the layout must already be inflated under source
 * before it runs.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.epub.ContentPage;
import com.evdeto.maoer.epub.studysetting.StudyGuide;
import com.evdeto.maoer.epub.studysetting.StudyInter;
import com.evdeto.maoer.epub.studysetting.StudyMenu;
import com.evdeto.maoer.epub.studysetting.StudyUnlcok;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds this binding's own references to the five views that receive click listeners. The activity
 * does not hold them.
 */
public class StudyActivity_ViewBinding implements Unbinder {
  public View seeMoreView;

  public View downloadChaptersView;

  public View backView;

  public View backRootView;

  public View addSubscribeView;

  /**
   * Must run on the UI thread because it reads and modifies views. findRequiredView throws if an
   * id has no view under source, and castView throws if the found view is not of the expected
   * class. In both cases the quoted string names the field or method in the error message.
   */
  @UiThread
  public StudyActivity_ViewBinding(final StudyActivity target, View source) {
    target.bgRead = Utils.findRequiredView(source, R.id.bgRead, "field 'bgRead'");
    target.studyMenu = Utils.castView(Utils.findRequiredView(source, R.id.studyMenu, "field 'studyMenu'"), R.id.studyMenu, "field 'studyMenu'", StudyMenu.class);
    target.studyGuide = Utils.castView(Utils.findRequiredView(source, R.id.studyGuide, "field 'studyGuide'"), R.id.studyGuide, "field 'studyGuide'", StudyGuide.class);
    // The contentPage field is bound to the layoutRead id, not to an id with the same name.
    target.contentPage = Utils.castView(Utils.findRequiredView(source, R.id.layoutRead, "field 'contentPage'"), R.id.layoutRead, "field 'contentPage'", ContentPage.class);
    target.studySet = Utils.castView(Utils.findRequiredView(source, R.id.studySet, "field 'studySet'"), R.id.studySet, "field 'studySet'", RelativeLayout.class);
    target.viewStudyBack = Utils.findRequiredView(source, R.id.viewStudyBack, "field 'viewStudyBack'");
    target.viewStudyBar = Utils.findRequiredView(source, R.id.viewStudyBar, "field 'viewStudyBar'");
    target.toolbarStudy = Utils.castView(Utils.findRequiredView(source, R.id.toolbarStudy, "field 'toolbarStudy'"), R.id.toolbarStudy, "field 'toolbarStudy'", Toolbar.class);
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'", ViewLoading.class);
    target.viewStudyAuto = Utils.findRequiredView(source, R.id.viewStudyAuto, "field 'viewStudyAuto'");
    target.tvSubscribe = Utils.castView(Utils.findRequiredView(source, R.id.tvSubscribe, "field 'tvSubscribe'"), R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    target.ivSubscribe = Utils.castView(Utils.findRequiredView(source, R.id.ivSubscribe, "field 'ivSubscribe'"), R.id.ivSubscribe, "field 'ivSubscribe'", ImageView.class);
    // This one variable is reused for every clickable view, so the activity field, this object's
    // field and the listener all refer to the same lookup.
    View view;
    // viewSeeMore is both stored on the activity and made clickable, so its description names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.viewSeeMore, "field 'viewSeeMore' and method 'click'");
    target.viewSeeMore = view;
    seeMoreView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    target.studyUnlcok = Utils.castView(Utils.findRequiredView(source, R.id.studyUnlcok, "field 'studyUnlcok'"), R.id.studyUnlcok, "field 'studyUnlcok'", StudyUnlcok.class);
    target.studyInter = Utils.castView(Utils.findRequiredView(source, R.id.studyInter, "field 'studyInter'"), R.id.studyInter, "field 'studyInter'", StudyInter.class);
    target.viewBanenr = Utils.castView(Utils.findRequiredView(source, R.id.viewBanenr, "field 'viewBanenr'"), R.id.viewBanenr, "field 'viewBanenr'", FrameLayout.class);
    // This view and the three after it are not assigned to any activity field here. They exist
    // only to receive clicks, and only this object keeps them.
    view = Utils.findRequiredView(source, R.id.downloadChapters, "method 'click'");
    downloadChaptersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // click receives the tapped view, which lets one method serve all five listeners.
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackRoot, "method 'click'");
    backRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.addSubscribe, "method 'click'");
    addSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
