/*
 * Settings page. It shows a user label built from the device id, the current sex and language
 * choices, the cache size, the app version and a day/night switch, and it reacts to taps on each
 * row. click dispatches on the view id to an activity, a choice dialog, a share chooser, a
 * cache-clear prompt or a theme toggle. refreshSetting rereads the stored settings into the rows.
 * It runs from initView and again whenever setUserVisibleHint reports the page as visible, and its
 * null checks cover calls made before the views are bound. The choice dialogs report back through
 * SettingChooseCallback, with 0 for sex and 1 for language.
 */
package com.evdeto.maoer.view.fragment;

import model.ChooseItem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.base.BaseFragment;
import com.evdeto.maoer.custom.localviews.ItemSelf;
import com.evdeto.maoer.recyclerui.adapter.SetChooseAdapter;
import com.evdeto.maoer.view.activity.OurActivity;
import com.evdeto.maoer.view.activity.PrivacyActivity;
import com.ioquulinstudio.maoer.R;

import app.storage.AdTiming;
import app.storage.JsonAssetLoader;
import app.storage.PrefsManager;

import locale.LanguageUtils;

import app.ui.dialog.PromptDialog;
import app.ui.dialog.SpeakerListDialog;

import java.util.ArrayList;

import helper.SettingChooseCallback;

import app.common.DateUtils;
import app.storage.FileUtils;

import app.remote.AppInfo;

import mvp.BasePresenter;

import app.common.StringUtils;

public class MoerFragment extends BaseFragment {

    @BindView(R.id.tvSetTitle)
    public TextView tvSetTitle;

    @BindView(R.id.itemSelfSex)
    public ItemSelf itemSelfSex;

    @BindView(R.id.itemSelfClean)
    public ItemSelf itemSelfClean;

    @BindView(R.id.itemSelfSpeaking)
    public ItemSelf itemSelfSpeaking;

    @BindView(R.id.itemSelfDay)
    public ItemSelf itemSelfDay;

    @BindView(R.id.aboutUs)
    public ItemSelf aboutUs;

    /**
     * Each tap builds a fresh dialog and replaces the reference held here.
     */
    public SpeakerListDialog sexDialog;
    public SpeakerListDialog speakingDialog;

    /**
     * MoerFragment_ViewBinding attaches a listener to each of these seven ids, and every listener
     * forwards to this method.
     */
    @OnClick({R.id.itemSelfSex, R.id.itemSelfClean, R.id.itemSelfSpeaking, R.id.itemSelfDay, R.id.aboutUs, R.id.policyItem, R.id.itemSelfShre})
    public void click(View view) {
        Context context = getContext();
        switch (view.getId()) {
            case R.id.aboutUs: {
                context.startActivity(new Intent(context, OurActivity.class));
                break;
            }

            case R.id.policyItem: {
                context.startActivity(new Intent(context, PrivacyActivity.class));
                break;
            }

            // Two entries, with exactly one checked according to LanguageUtils.isTraditional(). The
            // callback is built with 1 here and with 0 for the sex dialog.
            case R.id.itemSelfSpeaking: {
                ArrayList<ChooseItem> speakingList = new ArrayList<>();
                speakingList.add(new ChooseItem(getString(R.string.speaking_taiwan),
                        LanguageUtils.isTraditional()));
                speakingList.add(new ChooseItem(getString(R.string.speaking_jan),
                        !LanguageUtils.isTraditional()));

                speakingDialog = new SpeakerListDialog(context);
                speakingDialog.listener = new SettingChooseCallback(this, 1);
                SetChooseAdapter speakingAdapter = new SetChooseAdapter(speakingDialog);
                speakingAdapter.items = speakingList;
                speakingDialog.speakerList.setAdapter(speakingAdapter);
                speakingDialog.titleText.setText(R.string.set_speaking_chooser);
                speakingDialog.show();
                break;
            }

            case R.id.itemSelfSex: {
                ArrayList<ChooseItem> sexList = new ArrayList<>();
                // The boy entry is checked while isBoy is true, matching the summary text that
                // initView sets.
                sexList.add(new ChooseItem(getString(R.string.master_sex_boy), isBoy));
                sexList.add(new ChooseItem(getString(R.string.master_sex_girl), !isBoy));

                sexDialog = new SpeakerListDialog(context);
                sexDialog.listener = new SettingChooseCallback(this, 0);
                SetChooseAdapter sexAdapter = new SetChooseAdapter(sexDialog);
                sexAdapter.items = sexList;
                sexDialog.speakerList.setAdapter(sexAdapter);
                sexDialog.titleText.setText(R.string.set_sex_chooser);
                sexDialog.show();
                break;
            }

            case R.id.itemSelfShre: {
                // The store link uses this app's own package name, so it follows whatever package
                // the app is installed under.
                String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                // The share text is the share_infos string followed directly by the link, with no
                // separator added here.
                String result = StringUtils.begin(BaseApp.getResString(R.string.share_infos)).append(url).toString();
                // Any exception from starting the chooser is printed and swallowed, so the tap
                // then has no visible effect.
                try {
                    Intent intentSend = new Intent();
                    intentSend.setAction(Intent.ACTION_SEND);
                    intentSend.putExtra(Intent.EXTRA_TEXT, result);
                    intentSend.setType("text/plain");
                    // The same text is also used as the chooser title.
                    context.startActivity(Intent.createChooser(intentSend, result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case R.id.itemSelfClean: {
                PromptDialog dialog = new PromptDialog(context);
                dialog.showTitle(R.string.dialog_novel_save_title);
                dialog.descText.setText(R.string.dialog_novel_save_content);
                dialog.setCallback(new PromptDialog.PromptCallback() {
                    @Override
                    public void onConfirm() {
                        // Deleting the folder and then recreating it leaves an empty directory in
                        // place, and the size shown next is read afterward, so it reflects the
                        // emptied folder.
                        FileUtils.deleteRecursively(FileUtils.speakerRootDir);
                        FileUtils.createDirectory(FileUtils.speakerRootDir);
                        itemSelfClean.setSelfRightTv(FileUtils
                                .formatFileSize(FileUtils.speakerRootDir));
                        JsonAssetLoader.showToast(R
                                .string.toast_has_clean_up);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                break;
            }

            case R.id.itemSelfDay: {
                // The new value is the opposite of what AdTiming reports now, not of the cached
                // field.
                dayNightMode = !AdTiming.isNightMode();
                PrefsManager prefs = PrefsManager.getInstance();
                // commit writes synchronously, so the new value is stored before the switch icon
                // updates and the theme is applied.
                prefs.editor.putBoolean("DAY_NIGHT_MARK", dayNightMode);
                prefs.editor.commit();
                itemSelfDay.setEndImage(dayNightMode ? R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
                // Re-applies the theme to the host activity so the new mode takes effect.
                BaseApp.themeHelper.apply(getActivity());
                break;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshSetting();

        // Uses the same isBoy test that checks the boy entry in the sex dialog.
        String sexResult = getString(isBoy ? R.string.master_sex_boy : R.string.master_sex_girl);
        itemSelfSex.setSelfRightTv(sexResult);

        String speakingResult = getString(LanguageUtils.isTraditional() ? R.string.speaking_taiwan :
                R.string.speaking_jan);
        itemSelfSpeaking.setSelfRightTv(speakingResult);

        String deviceId = AppInfo.deviceId();
        // Only ids longer than 8 characters are cut to their first 8 and upper-cased. For example,
        // a 12-character id shows its first 8, while an id of 8 or fewer characters is shown
        // unchanged and keeps its case.
        deviceId = deviceId.length() > 8 ? deviceId.substring(0, 8).toUpperCase() : deviceId;
        // The trimmed id is formatted into the moer_user string.
        tvSetTitle.setText(String.format(getString(R.string.moer_user), deviceId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moer;
    }

    public final void refreshSetting() {
        // On a new day the stored reading time is reset to 0 and the reading day moves to today.
        if (!AdTiming.isToday()) {
            AdTiming.setDayReadTime(0L);
            AdTiming.setDayDate(DateUtils.getToday());
        }
        // Caches the stored mode in dayNightMode for the switch icon.
        dayNightMode = AdTiming.isNightMode();

        // These null checks let refreshSetting run from setUserVisibleHint, which can fire before
        // the views are bound.
        if (itemSelfDay != null) {
            itemSelfDay.setEndImage(dayNightMode ? R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
        }

        if (itemSelfClean != null) {
            // The cache size is recomputed on every refresh, so it reflects files written since
            // the last visit.
            itemSelfClean.setSelfRightTv(FileUtils.formatFileSize(FileUtils.speakerRootDir));
        }

        if (aboutUs != null) {
            aboutUs.setSelfRightTv(AppInfo.appVersionName());
            aboutUs.setContentColor(getResources().getColor(R.color.colorDB3F42));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads the settings each time the page becomes visible, so changes made elsewhere show
        // up.
        if (isVisibleToUser) refreshSetting();
    }
}
