/*
 * Keeps the e-book reader's display and page-turn settings as one shared object whose fields are
 * loaded from and written back to preferences through PrefsManager. Creating it first builds six
 * built-in background themes and then runs updateReaderSettings, which reads every setting and
 * ends by resolving the current background (color or decoded bitmap), status-icon darkness and
 * text color for the selected theme index. Scalar setters update the cached field and commit the
 * matching key at once. Per-theme background setters only write preferences, so their effect
 * appears after initTextDrawableIndex or updateReaderSettings runs again.
 */
package com.evdeto.maoer.epub.epubdata;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.evdeto.maoer.base.BaseApp;
import com.ioquulinstudio.maoer.R;

import colors.TextColors;
import app.storage.PrefsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.BitmapSampler;

/**
 * Its fields are read by callers through the getters, so a preference changed elsewhere is not
 * seen until updateReaderSettings reloads it.
 */
public class StudyConfig {
    /**
     * Lazily created singleton, assigned only inside getInstance.
     */
    private static StudyConfig studyConfig;
    /**
     * Loaded from STUDY_GRAPHA_AUTO, false by default.
     */
    private boolean lightNovelParagraph; // 轻小说模式
    // 屏幕常亮时长
    private int screenTimeOut;
    // 是否显示标题
    private boolean showTitle;
    // 是否显示电池电量和时间
    private boolean showTimeBattery;
    // 隐藏状态栏
    private boolean hideStatusBar;
    // 隐藏导航栏
    private boolean hideNavigationBar;
    // 自动滚动速度
    private int autoScrollSpeed = 0;
    // 阅读时长
    private int readTime = 0;
    // 背景列表
    private List<Map<String, Integer>> textDrawable;
    // 首行缩进
    private int indent;
    // 页面边距
    private int paddingTop;
    /**
     * On first load the page padding defaults to 16 on the left and right and 0 on the top and
     * bottom.
     */
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    // 显示提示框边距
    private int tipPaddingTop;
    /**
     * Tip-area padding defaults to 16 left, 20 top, 16 right and 2 bottom when nothing is stored.
     */
    private int tipPaddingBottom;
    private int tipPaddingLeft;
    private int tipPaddingRight;
    // 字号
    private int textSize;
    // 字体
    private String fontPath;
    // 是否允许点击两侧翻页
    private boolean canClickTurn;
    // 是否允许音量键翻页
    private boolean canKeyTurn;
    // 朗读是否允许音量翻页
    private boolean readAloudCanKeyTurn;
    // 行间距和段落间距
    private float lineMultiplier;
    /**
     * Both spacing values default to 1.0f when nothing is stored.
     */
    private float paragraphSize;
    // 背景样式序号
    private int textDrawableIndex = 0;
    // 是否点击任何区域都翻下一页
    private boolean clickAllNext;
    // 繁简转换
    private int textConvert;
    // 是否加粗
    private boolean textBold;
    // 自动翻页字数阀值
    public int minCPM = 200;
    /**
     * These CPM bounds are public and not final, so any change to them also shifts the range that
     * setCPM accepts and the clamp in updateReaderSettings.
     */
    public int maxCPM = 2000;
    // 每分钟字数
    private int CPM;
    /**
     * Value that setCPM substitutes for any out-of-range input.
     */
    private int defaultCPM = 500;
    // 背景是否为纯色 true 背景色 false 背景图片
    private boolean bgIsColor;
    /**
     * Only meaningful while bgIsColor is true; initPageStyle leaves it unchanged when an image
     * background is chosen.
     */
    private int bgColor;
    /**
     * Decoded background image, replaced by initPageStyle; getBgBitmap hands out copies of it,
     * while getTextBackground wraps this instance directly.
     */
    private Bitmap bgBitmap;
    // 朗读声音
    private int voiceName = 0;
    // 状态栏图标是否为深色
    private boolean darkStatusIcon;
    // 文字颜色
    private int textColor;
    private boolean showLine;
    /**
     * Persisted under STUDY_SKPI_MODE, 0 by default.
     */
    private int pageMode;
    /**
     * Persisted under STUDY_NAVI_COLOR, 0 by default.
     */
    private int navBarColor;
    private boolean canSelectText;
    private float textLetterSpacing;

    private static final int DEFAULT_BG = 0;

    /**
     * Resolves a color resource id against the application's resources, not an activity theme.
     */
    private int getColor(int color) {
        return BaseApp.app.getResources().getColor(color);
    }

    /**
     * Reads the current system brightness and supplies getLight's default, so the reader follows
     * the system level until a value is stored under STUDY_BRIGHT_L.
     */
    private int getScreenBrightness() {
        int screenBrightness = 0;
        try {
            ContentResolver contentResolver = BaseApp.app.getContentResolver();
            screenBrightness = Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return screenBrightness;
    }

    /**
     * Chooses the background for textDrawableIndex: a custom image (type 2 file or type 3 asset)
     * decoded at about screen size, a custom color (type 1), or otherwise the built-in theme. A
     * failed image decode also falls back to the built-in theme. The result is stored in
     * bgIsColor, bgColor and bgBitmap.
     */
    private void initPageStyle() {
        boolean status = false;
        int color = 0;
        boolean isLoadBg = false;
        // An image type with no stored path (null) skips decoding and takes the built-in fallback
        // in the else branch.
        if ((getBgCustom(textDrawableIndex) == 2 || getBgCustom(textDrawableIndex) == 3)
                && getBgPath(textDrawableIndex) != null) {
            status = false;
            String res = getBgPath(textDrawableIndex);
            // Decoding is sampled down toward the screen's pixel size to limit memory use.
            DisplayMetrics dm = BaseApp.app.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // Type 2 treats the stored path as a file path, and type 3 treats it as an asset name.
            if (getBgCustom(textDrawableIndex) == 2) {
                bgBitmap = BitmapSampler.decodeFile(res, width, height);
            } else {
                bgBitmap = BitmapSampler.decodeAsset(BaseApp.app.getAssets(), res, width, height);
            }
            // A null decode result means the image could not be loaded; for example, type 2 with a
            // deleted file ends up with the theme's color and bgIsColor true.
            if (bgBitmap == null) {
                isLoadBg = true;
            }
        } else if (getBgCustom(textDrawableIndex) == 1) {
            // Type 1 uses the color stored for this index, which defaults to study_bg_1.
            status = true;
            color = getBgColor(textDrawableIndex);
        } else {
            isLoadBg = true;
        }
        // In the fallback, bgBitmap keeps whatever it held before unless the built-in entry is
        // flagged as a cover.
        if (isLoadBg) {
            BackData res = getPaperBgs(textDrawableIndex, BaseApp.app);
            if (res.isACover) {
                DisplayMetrics dm = BaseApp.app.getResources().getDisplayMetrics();
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                int resId = res.resBg;
                // This is a two-pass decode: first only the bounds are read to pick inSampleSize
                // for the screen size, then the pixels are decoded at that reduced size.
                BitmapFactory.Options ops = new BitmapFactory.Options();
                ops.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(BaseApp.app.getResources(), resId, ops);
                ops.inSampleSize = BitmapSampler.calculateInSampleSize(width, height, ops);
                ops.inJustDecodeBounds = false;
                bgBitmap = BitmapFactory.decodeResource(BaseApp.app.getResources(), resId, ops);
            }
            // The fallback always reports a color background and takes the theme's STUDY_FONT
            // value, even when a cover bitmap was decoded above.
            status = true;
            // This throws if textDrawableIndex is outside 0–5, because the list holds six themes.
            color = textDrawable.get(textDrawableIndex).get("STUDY_FONT");
        }
        bgIsColor = status;
        // 使用背景图片时保留原有背景色
        if (status) {
            // In image mode bgColor keeps the previous color, so a later switch back to color has
            // a sensible value until it is recomputed.
            bgColor = color;
        }
    }

    public boolean disableScrollClickTurn() {
        // Read from preferences on every call, with no cached field; false by default.
        return PrefsManager.getInstance().preferences.getBoolean("STUDY_SCROLL_DIS", false);
    }

    public int getBgColor(int index) {
        // Colors that were never stored default to the first built-in background color.
        int color = getColor(R.color.study_bg_1);
        return PrefsManager.getInstance().getInt("STUDY_BG_COLOR" + index, color);
    }

    public int getBgCustom(int index) {
        // 0 (the default) is not 1, 2 or 3, so initPageStyle and getBgDrawable use the built-in
        // theme for that index.
        return PrefsManager.getInstance().getInt("STUDY_BG_SELF" + index, 0);
    }

    public String getBgPath(int index) {
        // Returns null when no image was chosen, and initPageStyle treats null as no custom image.
        return PrefsManager.getInstance().getString("STUDY_IMAGE_PATH" + index, null);
    }

    public boolean getDarkStatusIcon(int index) {
        // The default comes from the theme's STUDY_HEIGHT_BAR flag, so themes 0–2 default to dark
        // icons and 3–5 to light ones.
        boolean defaultVal = textDrawable.get(index).get("STUDY_HEIGHT_BAR") != 0;
        return PrefsManager.getInstance().getBoolean("STUDY_HEIGHT_BAR" + index, defaultVal);
    }

    public int getLight() {
        // Read fresh each call; with nothing stored it returns the current system brightness.
        return PrefsManager.getInstance().preferences.getInt("STUDY_BRIGHT_L", getScreenBrightness());
    }


    public boolean getLightFollowSys() {
        // Defaults to following the system brightness.
        return PrefsManager.getInstance().preferences.getBoolean("STUDY_SYSTEM_FOLLOW", true);
    }


    public boolean getToLh() {
        // Read fresh each call and true by default; setToLh writes the same key.
        return PrefsManager.getInstance().preferences.getBoolean("STUDY_LH_CAN", true);
    }

    public void initTextDrawableIndex() {
        // The order matters: the index must be loaded before initPageStyle and setTextDrawable use
        // it. Call this again after changing any per-index background, color or icon setting.
        this.textDrawableIndex = PrefsManager.getInstance().preferences.getInt("STUDY_IMAGE_INDEX", 0);
        initPageStyle();
        setTextDrawable();
    }

    public void setAloudCanKeyTurn(boolean canKeyTurn) {
        // The key SUDY_CLICK_TURN must stay spelled exactly as in updateReaderSettings, or the
        // stored value will not be read back.
        readAloudCanKeyTurn = canKeyTurn;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("SUDY_CLICK_TURN", canKeyTurn);
        prefs.editor.commit();
    }

    // 自动走页面速度
    public void setAutoScrollSpeed(int speed) {
        // Like the other single-value setters, this updates the cached field first and then
        // commits under the key that updateReaderSettings reads.
        this.autoScrollSpeed = speed;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_SPEED_SCOLL", speed);
        prefs.editor.commit();
    }

    // 背景颜色
    public void setBgColor(int index, int val) {
        // Writes preferences only; the cached bgColor changes after initTextDrawableIndex runs
        // initPageStyle.
        PrefsManager.getInstance().putInt("STUDY_BG_COLOR" + index, val);
    }

    // 背景类型 1 颜色 2 图片文件 3 内置图片 其它 默认
    public void setBgCustom(int index, int val) {
        // Types 2 and 3 also need a path from setBgPath, or the built-in background is used
        // instead.
        PrefsManager.getInstance().putInt("STUDY_BG_SELF" + index, val);
    }

    // 背景图片
    public void setBgPath(int index, String path) {
        // For type 2 this is a file path, and for type 3 an asset name, matching decodeFile and
        // decodeAsset in initPageStyle.
        PrefsManager.getInstance().putString("STUDY_IMAGE_PATH" + index, path);
    }

    /**
     * CPM 自动阅读模式 每分钟字数
     */
    public void setCPM(int cPM) {
        // Values outside [minCPM, maxCPM] are replaced rather than clamped: 100 and 2500 both
        // become 500, while 800 is kept. The adjusted value is both cached and persisted.
        if (cPM < minCPM || cPM > maxCPM) {
            cPM = defaultCPM;
        }
        CPM = cPM;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_SIZE_AUTO", cPM);
        prefs.editor.commit();
    }

    // 是否允许点击两侧翻页
    public void setCanClickTurn(boolean canClickTurn) {
        this.canClickTurn = canClickTurn;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("STUDY_TURN_CLICK", canClickTurn);
        prefs.editor.commit();
    }

    // 是否允许音量键翻页
    public void setCanKeyTurn(boolean canKeyTurn) {
        this.canKeyTurn = canKeyTurn;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("STUDY_TURN_VOLUME", canKeyTurn);
        prefs.editor.commit();
    }

    /**
     * Persisted under STUDY_COPY_CAN, true by default on load.
     */
    public void setCanSelectText(boolean canSelectText) {
        this.canSelectText = canSelectText;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("STUDY_COPY_CAN", canSelectText);
        prefs.editor.commit();
    }

    // 是否是点击任何区域翻页
    public void setClickAllNext(boolean clickAllNext) {
        this.clickAllNext = clickAllNext;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("STUDY_PROTECTD_NEXT", clickAllNext);
        prefs.editor.commit();
    }

    public void setDarkStatusIcon(int index, boolean darkStatusIcon) {
        // Writes preferences only; the cached darkStatusIcon is refreshed by setTextDrawable
        // through setTextDrawableIndex or initTextDrawableIndex.
        PrefsManager.getInstance().putBoolean("STUDY_HEIGHT_BAR" + index, darkStatusIcon);
    }

    // 是否隐藏导航栏
    public void setHideNavigationBar(boolean hideNavigationBar) {
        this.hideNavigationBar = hideNavigationBar;
        PrefsManager prefs = PrefsManager.getInstance();
        // Stored under CANSHOW_NAVI, false by default on load.
        prefs.editor.putBoolean("CANSHOW_NAVI", hideNavigationBar);
        prefs.editor.commit();
    }

    // 是否隐藏statusBar false代表显示状态栏
    public void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
        PrefsManager prefs = PrefsManager.getInstance();
        // Stored under CANSHOW_BAR, true by default on load, so the status bar starts hidden.
        prefs.editor.putBoolean("CANSHOW_BAR", hideStatusBar);
        prefs.editor.commit();
    }

    // 段落首行缩进(中文: 2)
    public void setIndent(int indent) {
        this.indent = indent;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("INDENT", indent);
        prefs.editor.commit();
    }

    // 亮度
    public void setLight(int val) {
        // There is no cached field for brightness; getLight reads this key directly.
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_BRIGHT_L", val);
        prefs.editor.commit();
    }

    // 亮度是否跟随系统 true 跟随 false 不跟随系统
    public void setLightFollowSys(boolean follow) {
        // Persist-only, like setLight; getLightFollowSys reads the key back on each call.
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("STUDY_SYSTEM_FOLLOW", follow);
        prefs.editor.commit();
    }

    public void setLightNovelParagraph(boolean lightNovelParagraph) {
        this.lightNovelParagraph = lightNovelParagraph;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("STUDY_GRAPHA_AUTO", lightNovelParagraph);
        prefs.editor.commit();
    }

    // 行间距
    public void setLineMultiplier(float lineMultiplier) {
        this.lineMultiplier = lineMultiplier;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putFloat("STUDY_LINE_SPACING", lineMultiplier);
        prefs.editor.commit();
    }

    public void setNavBarColor(int navBarColor) {
        this.navBarColor = navBarColor;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_NAVI_COLOR", navBarColor);
        prefs.editor.commit();
    }

    // 下内边距
    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_PADDING_BOTTOM", paddingBottom);
        prefs.editor.commit();
    }

    // 左内边距
    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_PADDING_START", paddingLeft);
        prefs.editor.commit();
    }

    // 右内边距
    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_PADDING_END", paddingRight);
        prefs.editor.commit();
    }

    // 上内边距
    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_PADDING_TOP", paddingTop);
        prefs.editor.commit();
    }

    // 滑动方式
    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
        PrefsManager prefs = PrefsManager.getInstance();
        // The int is stored as given, with no range check.
        prefs.editor.putInt("STUDY_SKPI_MODE", pageMode);
        prefs.editor.commit();
    }

    // 段落间距
    public void setParagraphSize(float paragraphSize) {
        this.paragraphSize = paragraphSize;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putFloat("STUDY_SPACING_GRAPHA", paragraphSize);
        prefs.editor.commit();
    }

    // 阅读字体
    public void setReadBookFont(String fontPath) {
        // On load the default is an empty string, not null.
        this.fontPath = fontPath;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putString("STUDY_FONT_DEST", fontPath);
        prefs.editor.commit();
    }

    // 朗读声音
    public void setReadName(int name) {
        // The field starts at 0, but on load the default is 2 when nothing is stored.
        voiceName = name;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_SOUND_MODE", name);
        prefs.editor.commit();
    }

    // 屏幕常亮时长
    public void setScreenTimeOut(int time) {
        // On load the default is 0.
        this.screenTimeOut = time;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_OFF_SCREEN_LONG", time);
        prefs.editor.commit();
    }

    // 是否显示分隔线
    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("STUDY_LINE_SPEARTE", showLine);
        prefs.editor.commit();
    }

    // 是否显示电池电量和时间
    public void setShowTimeBattery(boolean showTimeBattery) {
        this.showTimeBattery = showTimeBattery;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("STUDY_SHOW_BATT", showTimeBattery);
        prefs.editor.commit();
    }

    // 是否显示标题
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        PrefsManager prefs = PrefsManager.getInstance();
        // The key is named STUDY_NO_TITLE, but the value stored is the show flag itself, and it
        // loads as true by default.
        prefs.editor.putBoolean("STUDY_NO_TITLE", showTitle);
        prefs.editor.commit();
    }

    // 字体是否加粗
    public void setTextBold(boolean bold) {
        this.textBold = bold;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("STUDY_IS_BOLD", bold);
        prefs.editor.commit();
    }

    // 字体颜色
    public void setTextColor(int index, int val) {
        // Writes preferences only; getTextColor(index) in this class gets its color from
        // TextColors rather than this key.
        PrefsManager.getInstance().putInt("STUDY_TEXT_COLOR" + index, val);
    }

    // 繁简转换
    public void setTextConvert(int textConvert) {
        // getTextConvert reports a stored -1 as 2.
        this.textConvert = textConvert;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_LANG_MODIFY", textConvert);
        prefs.editor.commit();
    }

    // 背景样式序号
    public void setTextDrawableIndex(int textDrawableIndex) {
        // Only darkStatusIcon and textColor are refreshed here. bgIsColor, bgColor and bgBitmap
        // keep the old theme until initTextDrawableIndex runs, and an index outside 0–5 makes
        // setTextDrawable throw.
        this.textDrawableIndex = textDrawableIndex;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_IMAGE_INDEX", textDrawableIndex);
        prefs.editor.commit();
        setTextDrawable();
    }

    // 字符间距
    public void setTextLetterSpacing(float textLetterSpacing) {
        this.textLetterSpacing = textLetterSpacing;
        PrefsManager prefs = PrefsManager.getInstance();
        // Stored as a float under STUDY_FONT_SPACE, 0f by default.
        prefs.editor.putFloat("STUDY_FONT_SPACE", textLetterSpacing);
        prefs.editor.commit();
    }

    // 字号
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        PrefsManager prefs = PrefsManager.getInstance();
        // On load the default is 20.
        prefs.editor.putInt("STUDY_FONT_SIZE", textSize);
        prefs.editor.commit();
    }

    // 提示栏内边距
    public void setTipPaddingBottom(int tipPaddingBottom) {
        this.tipPaddingBottom = tipPaddingBottom;
        PrefsManager prefs = PrefsManager.getInstance();
        // Each tip padding side uses its own key, read back in updateReaderSettings.
        prefs.editor.putInt("STUDY_TIP_BOTTOM", tipPaddingBottom);
        prefs.editor.commit();
    }

    public void setTipPaddingLeft(int tipPaddingLeft) {
        this.tipPaddingLeft = tipPaddingLeft;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_TIP_START", tipPaddingLeft);
        prefs.editor.commit();
    }

    public void setTipPaddingRight(int tipPaddingRight) {
        this.tipPaddingRight = tipPaddingRight;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_TIP_END", tipPaddingRight);
        prefs.editor.commit();
    }

    public void setTipPaddingTop(int tipPaddingTop) {
        this.tipPaddingTop = tipPaddingTop;
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putInt("STUDY_TIP_TOP", tipPaddingTop);
        prefs.editor.commit();
    }

    public void setToLh(boolean lh) {
        // Persist-only counterpart of getToLh, with no cached field.
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.editor.putBoolean("STUDY_LH_CAN", lh);
        prefs.editor.commit();
    }

    /**
     * Reloads every cached setting from preferences, using a hard-coded default for keys that were
     * never written. It then recomputes the background and colors, so call it after preferences
     * change outside this class's setters.
     */
    public void updateReaderSettings() {
        lightNovelParagraph = PrefsManager.getInstance().preferences.getBoolean("STUDY_GRAPHA_AUTO", false);
        // When nothing is stored the speed is 20000, not the field's initial 0.
        autoScrollSpeed = PrefsManager.getInstance().preferences.getInt("STUDY_SPEED_SCOLL", 20000);
        hideStatusBar = PrefsManager.getInstance().preferences.getBoolean("CANSHOW_BAR", true);
        hideNavigationBar = PrefsManager.getInstance().preferences.getBoolean("CANSHOW_NAVI", false);
        indent = PrefsManager.getInstance().preferences.getInt("INDENT", 2);
        textSize = PrefsManager.getInstance().preferences.getInt("STUDY_FONT_SIZE", 20);
        canClickTurn = PrefsManager.getInstance().preferences.getBoolean("STUDY_TURN_CLICK", true);
        canKeyTurn = PrefsManager.getInstance().preferences.getBoolean("STUDY_TURN_VOLUME", true);
        readAloudCanKeyTurn = PrefsManager.getInstance().preferences.getBoolean("SUDY_CLICK_TURN", false);
        lineMultiplier = PrefsManager.getInstance().preferences.getFloat("STUDY_LINE_SPACING", 1.0f);
        paragraphSize = PrefsManager.getInstance().preferences.getFloat("STUDY_SPACING_GRAPHA", 1.0f);
        CPM = PrefsManager.getInstance().preferences.getInt("STUDY_SIZE_AUTO", 500);
        // Only values above maxCPM are corrected, and they become minCPM rather than defaultCPM: a
        // stored 3000 becomes 200. The else branch reassigns CPM to itself, so a stored 100 stays
        // 100 here, unlike in setCPM.
        if (CPM > maxCPM) {
            CPM = minCPM;
        } else {
            CPM = getCPM();
        }
        clickAllNext = PrefsManager.getInstance().preferences.getBoolean("STUDY_PROTECTD_NEXT", false);
        fontPath = PrefsManager.getInstance().preferences.getString("STUDY_FONT_DEST", "");
        textConvert = PrefsManager.getInstance().preferences.getInt("STUDY_LANG_MODIFY", 0);
        textBold = PrefsManager.getInstance().preferences.getBoolean("STUDY_IS_BOLD", false);
        showTitle = PrefsManager.getInstance().preferences.getBoolean("STUDY_NO_TITLE", true);
        showTimeBattery = PrefsManager.getInstance().preferences.getBoolean("STUDY_SHOW_BATT", true);
        showLine = PrefsManager.getInstance().preferences.getBoolean("STUDY_LINE_SPEARTE", false);
        screenTimeOut = PrefsManager.getInstance().preferences.getInt("STUDY_OFF_SCREEN_LONG", 0);
        paddingLeft = PrefsManager.getInstance().preferences.getInt("STUDY_PADDING_START", 16);
        paddingTop = PrefsManager.getInstance().preferences.getInt("STUDY_PADDING_TOP", 0);
        paddingRight = PrefsManager.getInstance().preferences.getInt("STUDY_PADDING_END", 16);
        paddingBottom = PrefsManager.getInstance().preferences.getInt("STUDY_PADDING_BOTTOM", 0);
        tipPaddingLeft = PrefsManager.getInstance().preferences.getInt("STUDY_TIP_START", 16);
        tipPaddingTop = PrefsManager.getInstance().preferences.getInt("STUDY_TIP_TOP", 20);
        tipPaddingRight = PrefsManager.getInstance().preferences.getInt("STUDY_TIP_END", 16);
        tipPaddingBottom = PrefsManager.getInstance().preferences.getInt("STUDY_TIP_BOTTOM", 2);
        pageMode = PrefsManager.getInstance().preferences.getInt("STUDY_SKPI_MODE", 0);
        navBarColor = PrefsManager.getInstance().preferences.getInt("STUDY_NAVI_COLOR", 0);
        textLetterSpacing = PrefsManager.getInstance().preferences.getFloat("STUDY_FONT_SPACE", 0f);
        canSelectText = PrefsManager.getInstance().preferences.getBoolean("STUDY_COPY_CAN", true);
        voiceName = PrefsManager.getInstance().preferences.getInt("STUDY_SOUND_MODE", 2);
        // This must run last, because it resolves the theme from the freshly loaded values.
        initTextDrawableIndex();
    }

    private StudyConfig() {
        // textDrawable must exist before updateReaderSettings, because its final step indexes into
        // that list.
        initTextDrawable();
        updateReaderSettings();
    }

    private int getDefaultBg(int index) {
        // Returns the theme's background color value (STUDY_FONT), not a resource id.
        return textDrawable.get(index).get("STUDY_FONT");
    }

    public static StudyConfig getInstance() {
        // Double-checked creation under the class lock. The first call builds the instance on the
        // calling thread and reads resources and preferences, so BaseApp.app and PrefsManager must
        // already be usable.
        if (studyConfig == null) {
            synchronized (StudyConfig.class) {
                if (studyConfig == null) {
                    studyConfig = new StudyConfig();
                }
            }
        }
        return studyConfig;
    }

    /**
     * Builds the six built-in themes. Each map holds a text color (STUDY_FONT_COLOR), a paper flag
     * (STUDY_FONT_PAPER, 1 for all six), a background color (STUDY_FONT) and a dark-status-icon
     * default (STUDY_HEIGHT_BAR).
     */
    private void initTextDrawable() {

        // The null check makes this run once; later calls keep the existing list.
        if (textDrawable == null) {
            textDrawable = new ArrayList<Map<String, Integer>>();
            Map<String, Integer> map = new HashMap<String, Integer>();
            map.put("STUDY_FONT_COLOR", getColor(R.color.study_text_1));
            map.put("STUDY_FONT_PAPER", 1);
            map.put("STUDY_FONT", getColor(R.color.study_bg_1));
            // The first three themes default to dark status-bar icons.
            map.put("STUDY_HEIGHT_BAR", 1);
            textDrawable.add(map);
            map = new HashMap<String, Integer>();
            map.put("STUDY_FONT_COLOR", getColor(R.color.study_text_2));
            map.put("STUDY_FONT_PAPER", 1);
            map.put("STUDY_FONT", getColor(R.color.study_bg_2));
            map.put("STUDY_HEIGHT_BAR", 1);
            textDrawable.add(map);
            map = new HashMap<String, Integer>();
            map.put("STUDY_FONT_COLOR", getColor(R.color.study_text_3));
            map.put("STUDY_FONT_PAPER", 1);
            map.put("STUDY_FONT", getColor(R.color.study_bg_3));
            map.put("STUDY_HEIGHT_BAR", 1);
            textDrawable.add(map);
            map = new HashMap<String, Integer>();
            map.put("STUDY_FONT_COLOR", getColor(R.color.study_text_4));
            map.put("STUDY_FONT_PAPER", 1);
            map.put("STUDY_FONT", getColor(R.color.study_bg_4));
            // The remaining three default to light status-bar icons.
            map.put("STUDY_HEIGHT_BAR", 0);
            textDrawable.add(map);
            map = new HashMap<String, Integer>();
            map.put("STUDY_FONT_COLOR", getColor(R.color.study_text_5));
            map.put("STUDY_FONT_PAPER", 1);
            map.put("STUDY_FONT", getColor(R.color.study_bg_5));
            map.put("STUDY_HEIGHT_BAR", 0);
            textDrawable.add(map);
            map = new HashMap<String, Integer>();
            map.put("STUDY_FONT_COLOR", getColor(R.color.study_text_6));
            map.put("STUDY_FONT_PAPER", 1);
            map.put("STUDY_FONT", getColor(R.color.study_bg_6));
            map.put("STUDY_HEIGHT_BAR", 0);
            textDrawable.add(map);


        }
    }

    /**
     * Refreshes the cached icon darkness and text color for the current index, without touching
     * the background fields.
     */
    private void setTextDrawable() {
        // 状态栏图标颜色
        darkStatusIcon = getDarkStatusIcon(textDrawableIndex);
        // 文字颜色
        textColor = getTextColor(textDrawableIndex);
    }

    public boolean bgBitmapIsNull() {
        // Also reports true for a recycled bitmap, so callers can use it to decide whether the
        // background must be reloaded.
        return bgBitmap == null || bgBitmap.isRecycled();
    }

    // 背景是否为纯色
    public boolean bgIsColor() {
        return bgIsColor;
    }

    public boolean getAloudCanKeyTurn() {
        return readAloudCanKeyTurn;
    }

    // 自动阅读速度
    public int getAutoScrollSpeed() {
        return autoScrollSpeed;
    }

    public Bitmap getBgBitmap() {
        // Returns a mutable ARGB_8888 copy so callers can draw on it without changing the shared
        // one. bgBitmap must be present, so check bgBitmapIsNull first.
        return bgBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public int getBgColor() {
        return bgColor;
    }

    // 图片加载失败时回退到默认背景
    @SuppressWarnings("deprecation")
    public Drawable getBgDrawable(int index, Context context, int width, int height) {
        // Builds a fresh Drawable for any theme index without changing cached state. Image types
        // fall through toward the theme default, and any exception also ends in that default.
        try {
            switch (getBgCustom(index)) {
                case 1:// 色值
                    int bgColor = getBgColor(index);
                    return new ColorDrawable(bgColor);
                case 3:
                    // A failed asset decode falls through into case 2, which retries the same path
                    // as a file, and if that also fails the default branch runs.
                    Bitmap assetsBitmap = BitmapSampler.decodeAsset(context.getAssets(), getBgPath(index),
                            width, height);
                    if (assetsBitmap != null) {
                        return new BitmapDrawable(context.getResources(), assetsBitmap);
                    }
                case 2:
                    Bitmap bitmap = BitmapSampler.decodeFile(getBgPath(index), width, height);
                    if (bitmap != null) {
                        return new BitmapDrawable(context.getResources(), bitmap);
                    }
                default:
                    // Every built-in theme has STUDY_FONT_PAPER 1, so the default returns that
                    // theme's color.
                    if (textDrawable.get(index).get("STUDY_FONT_PAPER") != 0) {
                        // This assigns the local bgColor declared under case 1, since the whole
                        // switch shares one scope; the field is not changed.
                        bgColor = textDrawable.get(index).get("STUDY_FONT");
                        return new ColorDrawable(bgColor);
                    } else {
                        return getDefaultBgDrawable(index, context);
                    }
            }
        } catch (Exception e) {
            // Typical triggers are an index outside 0–5 in a later step or a decoding error; the
            // fallback mirrors the default branch.
            if (textDrawable.get(index).get("STUDY_FONT_PAPER") != 0) {
                int bgColor = textDrawable.get(index).get("STUDY_FONT");
                return new ColorDrawable(bgColor);
            } else {
                return getDefaultBgDrawable(index, context);

            }
        }
    }

    public int getBgRes(int position, Context context) {
        // For positions 0–5 this returns the R.color id of the matching background, such as
        // position 2 giving study_bg_3.
        int colorId = context.getResources().getColor(R.color.study_bg_1);
        switch (position) {
            case 0:
                colorId = R.color.study_bg_1;
                break;
            case 1:
                colorId = R.color.study_bg_2;
                break;
            case 2:
                colorId = R.color.study_bg_3;
                break;
            case 3:
                colorId = R.color.study_bg_4;
                break;
            case 4:
                colorId = R.color.study_bg_5;
                break;
            case 5:
                colorId = R.color.study_bg_6;
                break;
            default:
                break;
        }
        return colorId;
    }

    public int getCPM() {
        return CPM;
    }

    // 是否允许点击两侧翻页
    public boolean getCanClickTurn() {
        return canClickTurn;
    }

    // 是否允许音量键翻页
    public boolean getCanKeyTurn() {
        return canKeyTurn;
    }

    // 是否允许音量键翻页 参数代表是否朗读
    public boolean getCanKeyTurn(boolean readingAloud) {
        // canKeyTurn off always wins. If readAloudCanKeyTurn is on, volume keys turn pages even
        // while reading aloud. Otherwise they work only when not reading aloud, so (true, false)
        // with readingAloud true gives false.
        if (!canKeyTurn) {
            return false;
        }
        if (readAloudCanKeyTurn) {
            return true;
        }
        return !readingAloud;
    }

    // 是否点击任何区域都翻下一页
    public boolean getClickAllNext() {
        return clickAllNext;
    }

    public boolean getDarkStatusIcon() {
        return darkStatusIcon;
    }

    public Drawable getDefaultBgDrawable(int index, Context context) {
        // With the paper flag set (true for all six themes) this returns a ColorDrawable.
        // Otherwise the theme's STUDY_FONT value is passed to getDrawable.
        if (textDrawable.get(index).get("STUDY_FONT_PAPER") != 0) {
            int bgColor = textDrawable.get(index).get("STUDY_FONT");
            return new ColorDrawable(bgColor);
        }
        return context.getResources().getDrawable(getDefaultBg(index));
    }

    public int getDefaultTextColor(int index) {
        // The Integer from the map is unboxed, so the index must be 0–5 and the key must be
        // present.
        return textDrawable.get(index).get("STUDY_FONT_COLOR");
    }

    public String getFontPath() {
        return fontPath;
    }

    public boolean getHideNavigationBar() {
        return hideNavigationBar;
    }

    // 获取statusBar状态
    public boolean getHideStatusBar() {
        return hideStatusBar;
    }

    public int getHolderRes(int position, Context context) {
        // Positions outside 0–5 keep study_page_1.
        int resid = R.drawable.study_page_1;
        switch (position) {
            case 0:
                resid = R.drawable.study_page_1;
                break;
            case 1:
                resid = R.drawable.study_page_2;
                break;
            case 2:
                resid = R.drawable.study_page_3;
                break;
            case 3:
                resid = R.drawable.study_page_4;
                break;
            case 4:
                resid = R.drawable.study_page_5;
                break;
            case 5:
                resid = R.drawable.study_page_6;
                break;
            default:
                break;
        }
        return resid;
    }

    public int getIndent() {
        return indent;
    }

    public boolean getLightNovelParagraph() {
        return lightNovelParagraph;
    }

    public float getLineMultiplier() {
        return lineMultiplier;
    }

    public int getNavBarColor() {
        return navBarColor;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPageMode() {
        return pageMode;
    }

    public BackData getPaperBgs(int position, Context context) {
        // textColor and titleColor are both set to the same resolved study_bg color for the
        // position.
        BackData data = new BackData();
        data.resBg = getBgRes(position, context);
        data.resHolder = getHolderRes(position, context);
        data.textColor = getTextRes(position, context);
        data.titleColor = getTextRes(position, context);
        data.position = position;
        return data;
    }

    public float getParagraphSize() {
        return paragraphSize;
    }

    public int getReadName() {
        return voiceName;
    }

    public int getScreenTimeOut() {
        return screenTimeOut;
    }

    public boolean getShowLine() {
        return showLine;
    }

    public boolean getShowTimeBattery() {
        return showTimeBattery;
    }

    public boolean getShowTitle() {
        return showTitle;
    }

    @SuppressWarnings("deprecation")
    public Drawable getTextBackground(Context context, boolean isImageBg, int color) {
        // This changes shared state: bgIsColor is switched, and in color mode bgColor is set from
        // the given resource id. The image branch wraps the current bgBitmap without copying it.
        bgIsColor = !isImageBg;
        if (!isImageBg) {
            bgColor = context.getResources().getColor(color);
            return new ColorDrawable(bgColor);
        } else {
            return new BitmapDrawable(context.getResources(), bgBitmap);
        }

    }

    // 字体是否加粗
    public boolean getTextBold() {
        return textBold;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextColor(int index) {
        // A 0 from TextColors means no override, so the theme's default text color is used; a
        // color whose int value is 0 cannot be chosen this way.
        int color = TextColors.get(index);
        if (color != 0) {
            return color;
        } else {
            return getDefaultTextColor(index);
        }
    }

    public int getTextConvert() {
        // A stored -1 is reported as 2, and every other value passes through unchanged.
        if (textConvert == -1) {
            return 2;
        } else {
            return textConvert;
        }
    }

    public int getTextDrawableIndex() {
        return textDrawableIndex;
    }

    public float getTextLetterSpacing() {
        return textLetterSpacing;
    }

    public int getTextRes(int position, Context context) {
        // Unlike getBgRes, this returns a resolved color value; positions outside 0–5 resolve
        // study_bg_1.
        int colorId = R.color.study_bg_1;
        switch (position) {
            case 0:
                colorId = R.color.study_bg_1;
                break;
            case 1:
                colorId = R.color.study_bg_2;
                break;
            case 2:
                colorId = R.color.study_bg_3;
                break;
            case 3:
                colorId = R.color.study_bg_4;
                break;
            case 4:
                colorId = R.color.study_bg_5;
                break;
            case 5:
                colorId = R.color.study_bg_6;
                break;
            default:
                break;
        }
        return context.getResources().getColor(colorId);
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTipPaddingBottom() {
        return tipPaddingBottom;
    }

    public int getTipPaddingLeft() {
        return tipPaddingLeft;
    }

    public int getTipPaddingRight() {
        return tipPaddingRight;
    }

    public int getTipPaddingTop() {
        return tipPaddingTop;
    }

    public boolean isCanSelectText() {
        // Defaults to true when nothing is stored, and setCanSelectText updates it.
        return canSelectText;
    }
}
