/*
 * Binds MainActivity's views by id, checking each one's type. It attaches debouncing click
 * listeners that all call click, for the speaker circle, the popup cover and the ivSpeakerGine
 * control. These three click-bound views are also kept in this object's fields.
 */
package com.evdeto.maoer.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.evdeto.maoer.custom.HomeFlotDrag;
import com.evdeto.maoer.custom.bottombaritem.BottomBarLayout;
import com.ioquulinstudio.maoer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public View circleMasterSpeakerView;
  public View ivPopupBkImageView;
  public View speakerGineView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    target.pagerMaster = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.pagerMaster, "field 'pagerMaster'"), R.id.pagerMaster, "field 'pagerMaster'", ViewPager.class);
    target.bottombarItem = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.bottombarItem, "field 'bottombarItem'"), R.id.bottombarItem, "field 'bottombarItem'", BottomBarLayout.class);
    View view;
    // One lookup serves both the field binding and the click listener for this view.
    view = Utils.findRequiredView(source, R.id.circleMasterSpeaker, "field 'circleMasterSpeaker' and method 'click'");
    target.circleMasterSpeaker = Utils.findRequiredViewAsType(view, R.id.circleMasterSpeaker, "field 'circleMasterSpeaker'", ImageView.class);
    circleMasterSpeakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){target.click(p0);}
    });
    target.popupName = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.popupName, "field 'popupName'"), R.id.popupName, "field 'popupName'", TextView.class);
    target.popupChapter = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.popupChapter, "field 'popupChapter'"), R.id.popupChapter, "field 'popupChapter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPopupBkImage, "field 'ivPopupBkImage' and method 'click'");
    target.ivPopupBkImage = Utils.findRequiredViewAsType(view, R.id.ivPopupBkImage, "field 'ivPopupBkImage'", ImageView.class);
    ivPopupBkImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){target.click(p0);}
    });
    target.masterFlotDrag = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.masterFlotDrag, "field 'masterFlotDrag'"), R.id.masterFlotDrag, "field 'masterFlotDrag'", HomeFlotDrag.class);
    // ivSpeakerGine is bound only for clicks; MainActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.ivSpeakerGine, "method 'click'");
    speakerGineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){target.click(p0);}
    });
  }

  

  

  /**
   * Empty body, so the fields and listeners set in the constructor remain after unbinding.
   */
  @Override
  public void unbind() {

  }
}
