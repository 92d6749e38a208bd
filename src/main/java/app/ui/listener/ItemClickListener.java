/*
 * One click handler shared by reader, search, font, background and subscription adapters. Each
 * constructor records a kind number with the adapter, the row position and the row's data, and
 * onClick switches on that kind to cast them back and act. The anchor, background-music and timer
 * lists use a single-select pattern: they flag only the clicked row, redraw, then tell the
 * listener. The remaining branches open screens, apply fonts or backgrounds, or toggle
 * subscription checks, often through the adapter's listener cast to a specific activity, dialog or
 * fragment.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.agent.AgentDialogHolder;

import app.ui.dialog.FontDownloadListener;
import app.ui.dialog.NativeFontDialog;

import com.evdeto.maoer.custom.banner.adapter.BannerAdapter;
import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.epub.epubdata.BackData;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.epub.studysetting.StudyFont;
import com.evdeto.maoer.epub.studysetting.StudySetting;
import com.evdeto.maoer.recyclerui.adapter.AnchorAdapter;
import com.evdeto.maoer.recyclerui.adapter.BGMAdapter;
import com.evdeto.maoer.recyclerui.adapter.BkSearchAdapter;
import com.evdeto.maoer.recyclerui.adapter.DescCharAdapter;
import com.evdeto.maoer.recyclerui.adapter.FontNativerAdapter;
import com.evdeto.maoer.recyclerui.adapter.StudyBackAdapter;
import com.evdeto.maoer.recyclerui.adapter.SubscribeAdapter;
import com.evdeto.maoer.recyclerui.adapter.SubscribeModifyAdapter;
import com.evdeto.maoer.recyclerui.adapter.TimerAdapter;
import com.evdeto.maoer.remotefont.FontNativer;
import com.evdeto.maoer.remotefont.FontSelect;
import com.evdeto.maoer.remotes.BkEvery;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.SearchActivity;
import com.evdeto.maoer.view.activity.StudyActivity;
import com.evdeto.maoer.view.activity.StudyDescActivity;
import com.evdeto.maoer.view.activity.SubscribeModifyActivity;
import com.evdeto.maoer.view.fragment.SubscribeFragment;

import download.task.DownloadAction;

import model.AnchorItem;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * kind picks the branch in onClick; position is the adapter position captured when the row was
     * bound.
     */
    public final int kind; public final int position;
    /**
     * The source adapter and the row's data, kept as Object and cast back according to kind.
     */
    public final Object target; public final Object item;

    public ItemClickListener(BannerAdapter target, Object item, int position) {
        this.kind = 0; this.position = position;
        this.target = target; this.item = item;
    }

    public ItemClickListener(AnchorAdapter target, int position, AnchorItem item) {
        this.kind = 1; this.position = position;
        this.target = target; this.item = item;
    }

    public ItemClickListener(BGMAdapter target, int position, AnchorItem item) {
        this.kind = 2; this.position = position;
        this.target = target; this.item = item;
    }

    public ItemClickListener(BkSearchAdapter target, BkEvery item, int position) {
        this.kind = 3; this.position = position;
        this.target = target; this.item = item;
    }

    public ItemClickListener(DescCharAdapter target, ChapterInfo item, int position) {
        this.kind = 4; this.position = position;
        this.target = target; this.item = item;
    }

    public ItemClickListener(FontNativerAdapter target, int position, FontSelect item) {
        this.kind = 5; this.position = position;
        this.target = target; this.item = item;
    }

    public ItemClickListener(StudyBackAdapter target, int position, BackData item) {
        this.kind = 6; this.position = position;
        this.target = target; this.item = item;
    }

    public ItemClickListener(SubscribeAdapter target, MoerBook item, int position) {
        this.kind = 7; this.position = position;
        this.target = target; this.item = item;
    }

    public ItemClickListener(SubscribeModifyAdapter target, int position, MoerBook item) {
        this.kind = 8; this.position = position;
        this.target = target; this.item = item;
    }

    public ItemClickListener(TimerAdapter target, int position, AnchorItem item) {
        this.kind = 9; this.position = position;
        this.target = target; this.item = item;
    }



    /**
     * Any kind that is not 0 to 8 falls to the default branch, which treats the target as a
     * TimerAdapter.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int position = this.position;
                BannerAdapter target = (BannerAdapter) this.target;
                Object item = this.item;
                {
                    // Reports the banner data and the position captured at bind time, not the
                    // view's current position.
                    target.listener.onBannerClick(item, position);
                }
                return;
            }
            case 1: {
                int position = this.position;
                AnchorAdapter target = (AnchorAdapter) this.target;
                AnchorItem item = (AnchorItem) this.item;
                {
                    // Single-select: with four items and position 2 the flags become false, false,
                    // true, false, and then every row is redrawn.
                    if (target.items != null) {
                        for(int i = 0 ; i < target.items.size(); i++){
                            target.items.get(i).selected = (position == i);
                        }
                        target.notifyDataSetChanged();
                    }
                    // The listener is told of the selection even when the item list is null and no
                    // flags changed.
                    target.listener.onItemSelected(position, item);
                }
                return;
            }
            case 2: {
                int position = this.position;
                BGMAdapter target = (BGMAdapter) this.target;
                AnchorItem item = (AnchorItem) this.item;
                {
                    // Same single-select update as the anchor list, used here for background-music
                    // choices.
                    if (target.items != null) {
                        for(int i = 0 ; i < target.items.size(); i++){
                            target.items.get(i).selected = (position == i);
                        }
                        target.notifyDataSetChanged();
                    }
                    target.listener.onItemSelected(position, item);
                }
                return;
            }

            case 3: {
                BkSearchAdapter target = (BkSearchAdapter) this.target;
                BkEvery item = (BkEvery) this.item;
                {
                    // The listener must be the SearchActivity, which opens the detail screen for
                    // the result's id.
                    StudyDescActivity.start((SearchActivity)target.listener, item._id);
                }
                return;
            }

            case 4: {
                DescCharAdapter target = (DescCharAdapter) this.target;
                ChapterInfo item = (ChapterInfo) this.item;
                int position = this.position;
                {
                    StudyDescActivity activity = (StudyDescActivity) target.listener;
                    {
                        // The speaker dialog is closed before the reader opens so it does not stay
                        // over the detail screen.
                        if (activity.speakerDialog != null) {
                            activity.speakerDialog.dismiss();
                        }
                        // Sets the book's current chapter to the clicked position before handing
                        // the book to the reader.
                        activity.book.setCurrChar(position);
                        StudyActivity.launch(activity, activity.book);
                    }
                }
                return;
            }

            case 5: {
                FontNativerAdapter target = (FontNativerAdapter) this.target;
                int position = this.position;
                FontSelect item = (FontSelect) this.item;
                {
                    NativeFontDialog dialog = (NativeFontDialog) target.listener;
                    {
                        // Clicking the font that is already checked does nothing.
                        if (!item.isChecked) {
                            if (item.isDownload) {
                                // A downloaded font is selected in the list and its path saved as
                                // the reading font, then the open page is redrawn.
                                dialog.fontAdapter.selectPosition(position);
                                StudyConfig.getInstance().setReadBookFont(item.desPath);
                                // Reaches the reader through the chain dialog listener,
                                // DownloadAction target, StudyFont listener and StudyActivity, so
                                // each of these must have that concrete type.
                                DownloadAction action = (DownloadAction) dialog.listener;
                                {
                                    StudyFont studyFont = (StudyFont) action.target;
                                    {
                                        StudyFont.FontListener listener = studyFont.listener;
                                        if (listener != null) {
                                            StudyActivity activity = (StudyActivity) listener;
                                            try {
                                                PageLayout pageLoader = activity.pageLoader;
                                                if (pageLoader != null) {
                                                    // Redraws the page so the new font shows; any
                                                    // exception during the redraw is ignored.
                                                    pageLoader.refresh();
                                                }
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A font not yet on disk is downloaded first, and the
                                // FontDownloadListener keeps the dialog, font and position for
                                // when it finishes.
                                FontNativer.getFontNativer().downloadFont(new FontDownloadListener(dialog, item, position), item);
                            }
                        }
                    }
                }
                return;
            }


            case 6: {
                StudyBackAdapter target = (StudyBackAdapter) this.target;
                int position = this.position;
                BackData item = (BackData) this.item;
                {
                    // Does nothing at all when the adapter has no listener.
                    if (target.listener != null) {
                        target.selectPosition(position);
                        StudySetting setting = (StudySetting) target.listener;
                        {
                            if (setting.paperStyleCallback != null) {
                                // Stores the background's own index from the item, while the
                                // callback below gets the adapter position.
                                setting.config.setTextDrawableIndex(item.position);
                                setting.paperStyleCallback.onBackSelected(position, item);
                            }
                        }
                    }
                }
                return;
            }

            case 7: {
                SubscribeAdapter target = (SubscribeAdapter) this.target;
                MoerBook item = (MoerBook) this.item;
                {
                    Fragment fragment = (SubscribeFragment) target.listener;
                    {
                        item.readed = true;
                        // Marks the book as read before showing the agent dialog in the fragment's
                        // activity.
                        AgentDialogHolder.getInstance().show(item, fragment.getActivity());
                    }
                }
                return;
            }

            case 8: {
                SubscribeModifyAdapter target = (SubscribeModifyAdapter) this.target;
                int position = this.position;
                MoerBook item = (MoerBook) this.item;
                {
                    // The new check state is the inverse of the bound item's state, but it is
                    // written to the book now at that position in the list.
                    boolean isChecked = !item.check;
                    if (target.books != null) {
                        MoerBook bk = target.books.get(position);
                        if (bk != null) bk.check = isChecked;
                        target.notifyItemChanged(position);
                    }
                    SubscribeModifyActivity activity = (SubscribeModifyActivity) target.listener;
                    {
                        // Refreshes the cancel label with the adapter's current count of checked
                        // books.
                        activity.updateCancelText(activity.adapter.getCheckedCount());
                    }
                }
                return;
            }

            default: {
                TimerAdapter target = (TimerAdapter) this.target;
                int position = this.position;
                AnchorItem item = (AnchorItem) this.item;
                {
                    // Same single-select update as the anchor list, used here for timer choices.
                    if (target.items != null) {
                        for(int i = 0 ; i < target.items.size(); i++){
                            target.items.get(i).selected = (position == i);
                        }
                        target.notifyDataSetChanged();
                    }
                    target.listener.onItemSelected(position, item);
                }
                return;
            }

        }
    }
}
