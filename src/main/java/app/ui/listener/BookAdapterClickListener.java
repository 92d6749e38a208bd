/*
 * One click handler shared by many book-list adapters, a banner, a rating dialog and a ranking
 * fragment. Each constructor records a kind number with the click source and its bound data, and
 * onClick switches on that kind to cast both back and run that source's action. The actions open a
 * book's detail screen, start a category or ranking activity, run a search, forward the item to
 * the adapter's listener, or handle the rating dialog. Several branches cast the adapter's
 * listener to a concrete activity or fragment, so those adapters must be wired to that host.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.JsonAssetLoader;
import app.storage.PrefsManager;
import app.storage.ThreadUtils;
import app.ui.dialog.ScoreMarkDialog;

import com.evdeto.maoer.custom.banner.adapter.BannerAdapter;
import com.evdeto.maoer.recyclerui.adapter.BannerImageAdapter;
import com.evdeto.maoer.recyclerui.adapter.BkMoreAdapter;
import com.evdeto.maoer.recyclerui.adapter.BkRankAdapter;
import com.evdeto.maoer.recyclerui.adapter.BkTagAdapter;
import com.evdeto.maoer.recyclerui.adapter.ClassBkAdapter;
import com.evdeto.maoer.recyclerui.adapter.HistoryAdapter;
import com.evdeto.maoer.recyclerui.adapter.MasterCateAdapter;
import com.evdeto.maoer.recyclerui.adapter.MasterHotAdapter;
import com.evdeto.maoer.recyclerui.adapter.MasterTagAdapter;
import com.evdeto.maoer.recyclerui.adapter.MatcherAdapter;
import com.evdeto.maoer.recyclerui.adapter.RankListAdapter;
import com.evdeto.maoer.recyclerui.adapter.WholeBkAdapter;
import com.evdeto.maoer.recyclerui.adapter.YearNewAdapter;
import com.evdeto.maoer.remotes.BkEvery;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.remotes.master.BannerItem;
import com.evdeto.maoer.remotes.master.MasterBk;
import com.evdeto.maoer.remotes.mastercate.ClassBook;
import com.evdeto.maoer.remotes.mastercate.MasterCateBean;
import com.evdeto.maoer.remotes.masterrank.ItemRankCube;
import com.evdeto.maoer.remotes.masterrank.RankBk;
import com.evdeto.maoer.view.activity.BkCateMasterActivity;
import com.evdeto.maoer.view.activity.BkRankActivity;
import com.evdeto.maoer.view.activity.CateMasterActivity;
import com.evdeto.maoer.view.activity.MainActivity;
import com.evdeto.maoer.view.activity.MasterTagActivity;
import com.evdeto.maoer.view.activity.SearchActivity;
import com.evdeto.maoer.view.activity.StudyDescActivity;
import com.evdeto.maoer.view.fragment.MasterBksFragment;
import com.evdeto.maoer.view.fragment.PackScanFragment;
import com.ioquulinstudio.maoer.R;

import java.util.Objects;

import contract.Presenter;

import app.storage.StudyBackTool;

public final class BookAdapterClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; each constructor sets a distinct value from 0 to 15.
     */
    public final int kind;
    /**
     * The click source (adapter, holder, dialog or fragment), stored untyped and cast back
     * according to kind.
     */
    public final Object target;
    /**
     * The data bound to the clicked row, or for the rating dialog the host listener; it is cast
     * back according to kind.
     */
    public final Object item;

    /**
     * Banner rows read their data and position from view tags at click time rather than capturing
     * them here.
     */
    public BookAdapterClickListener(BannerAdapter target, RecyclerView.ViewHolder item) {
        this.kind = 0;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(BannerImageAdapter.BannerImageHolder target, BannerItem item) {
        this.kind = 1;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(BkMoreAdapter target, BkEvery item) {
        this.kind = 2;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(BkRankAdapter target, RankBk item) {
        this.kind = 3;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(BkTagAdapter target, ClassBook item) {
        this.kind = 4;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(ClassBkAdapter target, ClassBook item) {
        this.kind = 5;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(HistoryAdapter target, MoerBook item) {
        this.kind = 6;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(MasterCateAdapter target, MasterCateBean item) {
        this.kind = 7;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(MasterHotAdapter target, MasterBk item) {
        this.kind = 8;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(MasterTagAdapter target, MasterCateBean item) {
        this.kind = 9;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(MatcherAdapter target, String item) {
        this.kind = 10;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(RankListAdapter target, ItemRankCube item) {
        this.kind = 11;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(WholeBkAdapter target, MasterBk item) {
        this.kind = 12;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(YearNewAdapter target, MasterBk item) {
        this.kind = 13;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(ScoreMarkDialog target, ScoreMarkDialog.ScoreMarkListener item) {
        this.kind = 14;
        this.target = target;
        this.item = item;
    }

    public BookAdapterClickListener(MasterBksFragment target, ItemRankCube item) {
        this.kind = 15;
        this.target = target;
        this.item = item;
    }

    /**
     * Casts target and item back to the types their constructor took, then runs the matching
     * action; a kind with no case does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BannerAdapter target = (BannerAdapter) this.target;
                RecyclerView.ViewHolder item = (RecyclerView.ViewHolder) this.item;
                {
                    // The banner click is only reported when a listener has been set on the
                    // adapter.
                    if (target.listener != null) {
                        Object bannerData = item.itemView.getTag(R.id.banner_data_key);
                        // Unboxes the tagged position, so the view must carry an Integer under
                        // banner_pos_key or this line throws.
                        int position = (int) item.itemView.getTag(R.id.banner_pos_key);
                        target.listener.onBannerClick(bannerData, position);
                    }
                }
                return;
            }
            case 1: {
                BannerImageAdapter.BannerImageHolder target = (BannerImageAdapter.BannerImageHolder) this.target;
                BannerItem item = (BannerItem) this.item;
                {
                    // Uses the image view's context to open the detail screen for the banner's
                    // book id.
                    StudyDescActivity.start(target.imageView.getContext(), item.id);
                }
                return;
            }

            case 2: {
                BkMoreAdapter target = (BkMoreAdapter) this.target;
                BkEvery item = (BkEvery) this.item;
                {
                    // The adapter's listener must be a StudyDescActivity; it serves as the context
                    // for opening the clicked book's detail screen.
                    StudyDescActivity.start((StudyDescActivity) target.listener, item._id);
                }
                return;
            }

            case 3: {
                BkRankAdapter target = (BkRankAdapter) this.target;
                RankBk item = (RankBk) this.item;
                {
                    // The listener must be a BkRankActivity, which serves as the launching
                    // context.
                    StudyDescActivity.start((BkRankActivity) target.listener, item._id);
                }
                return;
            }

            case 4: {
                BkTagAdapter target = (BkTagAdapter) this.target;
                ClassBook item = (ClassBook) this.item;
                {
                    // Class-book clicks go straight to the adapter's listener with the clicked
                    // book.
                    target.listener.onClassBookClick(item);
                }
                return;
            }

            case 5: {
                ClassBkAdapter target = (ClassBkAdapter) this.target;
                ClassBook item = (ClassBook) this.item;
                {
                    target.listener.onClassBookClick(item);
                }
                return;
            }

            case 6: {
                HistoryAdapter target = (HistoryAdapter) this.target;
                MoerBook item = (MoerBook) this.item;
                {
                    // The listener must be a PackScanFragment; its context is null while the
                    // fragment is detached.
                    StudyDescActivity.start(((PackScanFragment) target.listener).getContext(), item._id);
                }
                return;
            }

            case 7: {
                MasterCateAdapter target = (MasterCateAdapter) this.target;
                MasterCateBean item = (MasterCateBean) this.item;
                {
                    String cate = item.cateTitle;
                    // A sex value of 0 on the host activity maps to true, so for example sex 1
                    // sends false.
                    boolean boy = ((CateMasterActivity) target.listener).sex == 0;
                    Intent intent = new Intent(((CateMasterActivity) target.listener), BkCateMasterActivity.class);
                    // The category title and gender flag travel as extras read by
                    // BkCateMasterActivity.
                    intent.putExtra("KEY_CATE", cate);
                    intent.putExtra("KEY_GENDER_BOY", boy);
                    ((CateMasterActivity) target.listener).startActivity(intent);
                }
                return;
            }

            case 8: {
                MasterHotAdapter target = (MasterHotAdapter) this.target;
                MasterBk item = (MasterBk) this.item;
                {
                    // The listener must be a MasterBksFragment, whose context starts the detail
                    // screen for the hot book.
                    StudyDescActivity.start(((MasterBksFragment) target.listener).getContext(), item._id);
                }
                return;
            }

            case 9: {
                MasterTagAdapter target = (MasterTagAdapter) this.target;
                MasterCateBean item = (MasterCateBean) this.item;
                {
                    String cate = item.cateTitle;
                    // Same gender mapping as the category branch, but it is stored under
                    // KEY_SEX_BOY for MasterTagActivity.
                    boolean boy = ((CateMasterActivity) target.listener).sex == 0;
                    Intent intent = new Intent(((CateMasterActivity) target.listener), MasterTagActivity.class);
                    intent.putExtra("KEY_CATE", cate);
                    intent.putExtra("KEY_SEX_BOY", boy);
                    ((CateMasterActivity) target.listener).startActivity(intent);
                }
                return;
            }

            case 10: {
                MatcherAdapter target = (MatcherAdapter) this.target;
                String item = (String) this.item;
                {
                    // Starts a search for the tapped suggestion: the keyboard is hidden, the
                    // history and result panels are hidden behind the loading view, the keyword is
                    // added to history and the tags are refreshed.
                    SearchActivity activity = (SearchActivity) target.listener;
                    JsonAssetLoader.hideKeyboard(activity.etSearchBk);

                    // Marks the search as coming from history before the keyword is set.
                    activity.fromHistory = true;
                    activity.keyword = item;
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.searchParent.setVisibility(View.GONE);
                    activity.listHistory.setVisibility(View.GONE);
                    StudyBackTool.addSearchHistory(item);
                    activity.refreshHistoryTags();
                    // Puts the keyword into the search box with the cursor at its end, for example
                    // at offset 5 for a five-character keyword.
                    activity.etSearchBk.setText(item);
                    activity.etSearchBk.setSelection(item.length());
                    activity.loadingView.showLayout(activity.loadingView.loadingLayoutId);
                    activity.keyword = item;
                    StudyBackTool.addSearchHistory(item);
                    activity.refreshHistoryTags();
                    ((Presenter) activity.presenter).loadEveryBooks(item);

                }
                return;
            }

            case 11: {
                RankListAdapter target = (RankListAdapter) this.target;
                ItemRankCube item = (ItemRankCube) this.item;
                {
                    // Rank clicks are forwarded with the clicked rank entry.
                    target.listener.onRankClick(item);
                }
                return;
            }

            case 12: {
                WholeBkAdapter target = (WholeBkAdapter) this.target;
                MasterBk item = (MasterBk) this.item;
                {
                    // The whole-book and yearly-new lists both report MasterBk clicks through the
                    // same listener method.
                    target.listener.onMasterBkClick(item);
                }
                return;
            }

            case 13: {
                YearNewAdapter target = (YearNewAdapter) this.target;
                MasterBk item = (MasterBk) this.item;
                {
                    target.listener.onMasterBkClick(item);
                }
                return;
            }

            case 14: {
                ScoreMarkDialog target = (ScoreMarkDialog) this.target;
                ScoreMarkDialog.ScoreMarkListener item = (ScoreMarkDialog.ScoreMarkListener) this.item;
                {
                    // Submitting without a score shows a toast and pulses the fail mark; a chosen
                    // score is saved and routed by its value.
                    if (!target.scored) {
                        JsonAssetLoader.showToast(R.string.score_give_now);
                        if (target.failMark != null) {
                            float scalerWeight = 1.3f;
                            float scalerHeight = 1.3f;
                            float scalerWeight2 = 0.8f;
                            float scalerHeight2 = 0.8f;
                            // Scales from 1.3 to 0.8 on both axes over 300 ms; one reversed repeat
                            // then grows it back, so the pulse lasts 600 ms.
                            ScaleAnimation anim = new ScaleAnimation(scalerWeight, scalerWeight2, scalerHeight, scalerHeight2);
                            anim.setDuration(300);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setRepeatCount(1);
                            anim.setRepeatMode(Animation.REVERSE);
                            target.failMark.startAnimation(anim);
                        }
                    } else {
                        PrefsManager prefs = PrefsManager.getInstance();
                        // Records that the user has rated, using a synchronous commit so the flag
                        // is stored before the store or mail screen opens.
                        prefs.editor.putBoolean("MARK_APP_MARK", true);
                        prefs.editor.commit();
                        int score = target.score;
                        // Only a score of exactly 5 opens the app store page; any other score, for
                        // example 4, opens the feedback mail chooser.
                        if (score == 5) {
                            // The item here must be the MainActivity that hosts the dialog.
                            MainActivity activity = (MainActivity) item;
                            {
                                // Throws a NullPointerException at once when no application
                                // context is available.
                                Objects.requireNonNull(ThreadUtils.getAppContext());
                                // Builds the store link from this app's own package name.
                                String uriStr = "market://details?id=" + activity.getPackageName();
                                try{
                                    Uri uri = Uri.parse(uriStr);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                } catch (Exception e) {
                                    // Reached when no activity can handle the market link, for
                                    // example on a device without the store app.
                                    JsonAssetLoader.showToast(R.string.install_google_first);
                                }
                            }
                        } else {
                            MainActivity activity = (MainActivity) item;
                            {
                                String mailtarget = activity.getString(R.string.post_mail_target);
                                String content = activity.getString(R.string.pleasae_choose_mail_content);
                                String mailtext = activity.getString(R.string.pleasae_choose_mail_text);
                                String describeproblem =  activity.getString(R.string.describe_your_problem);
                                String[] mailAddresses = {mailtarget};
                                Intent  intent = new Intent(Intent.ACTION_SENDTO);
                                // A mailto: URI together with ACTION_SENDTO limits the chooser to
                                // mail apps.
                                intent.setData(Uri.parse("mailto:"));

                                intent.putExtra(Intent.EXTRA_EMAIL, mailAddresses);
                                intent.putExtra(Intent.EXTRA_SUBJECT, content);
                                intent.putExtra(Intent.EXTRA_TEXT , describeproblem);
                                try {
                                    Intent chooser = Intent.createChooser(intent,mailtext);
                                    activity.startActivity(chooser);
                                } catch (Exception e) {
                                }
                                // Closes the activity's own rate dialog only on the feedback path.
                                if (null != activity.rateDialog) {
                                    activity.rateDialog.dismiss();
                                }
                            }
                        }
                        // The score dialog closes after either path once a score has been given.
                        target.dismiss();
                    }
                }
                return;
            }

            case 15: {
                MasterBksFragment target = (MasterBksFragment) this.target;
                ItemRankCube item = (ItemRankCube) this.item;
                {
                    // Opens the ranking screen with the fragment's sex value and the clicked
                    // rank's id and name.
                    BkRankActivity.start(target.getContext(), target.sex, item.rankId, item.rankName);
                }
                return;
            }

        }
    }

};
