/*
 * Bottom sheet of fixed height listing a book's chapters with a count header, the book name and an
 * optional download row. bindView wires the download row and close icon to CacheClickListener with
 * actions 0 and 1; bindData then installs a StudyCharAdapter, marks the book's current chapter and
 * scrolls to it. The download row is made visible only if listener is already set when bindView
 * runs.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdeto.maoer.custom.QuickRecycler;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.recyclerui.adapter.StudyCharAdapter;
import com.evdeto.maoer.remotes.MoerBook;
import com.ioquulinstudio.maoer.R;

import java.util.List;

import app.ui.BaseDialog;
import app.storage.JsonAssetLoader;

public class StudyChapterDialog extends BaseDialog {
    public QuickRecycler charList;
    public DownloadListener listener;
    public LinearLayoutManager layoutManager;
    public TextView charNameText;
    public View downloadLayout;
    public TextView bookNameText;

    public StudyChapterDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_speaker_chapter;
    }

    @Override
    public void bindView(View view) {
        downloadLayout = view.findViewById(R.id.downloadLayout);
        charList = view.findViewById(R.id.recyclerChars);
        layoutManager = new LinearLayoutManager(getContext());
        charList.setLayoutManager(layoutManager);
        charNameText = view.findViewById(R.id.tvSpeakerCharName);
        ImageView close = view.findViewById(R.id.ivCloseChar);
        bookNameText = view.findViewById(R.id.tvNameOnBook);
        // This only changes visibility; the click listener is attached regardless, and
        // CacheClickListener does nothing for action 0 while listener is null.
        if (listener != null)
            downloadLayout.setVisibility(View.VISIBLE);
        downloadLayout.setOnClickListener(new CacheClickListener(this, 0));
        close.setOnClickListener(new CacheClickListener(this, 1));
    }

    @Override
    public void initViews() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow == null) return;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.DialogPopup_In;
        dialogWindow.setBackgroundDrawableResource(R.drawable.back_dialog);
        // Height is fixed at 560 dp converted to pixels rather than wrapping the list.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                JsonAssetLoader.dpToPx(560));
    }

    public StudyChapterDialog bindData(List<ChapterInfo> chapters,
                                       StudyCharAdapter.ChapterSelectListener listener,
                                       MoerBook book) {
        final StudyCharAdapter adapter = new StudyCharAdapter(listener, getContext());
        charList.setAdapter(adapter);
        adapter.book = book;
        adapter.chapters = chapters;
        // chapters and book must be non-null here; the header formats the chapter count into the
        // hole_char_is string, e.g. 30 for a 30-chapter list.
        charNameText.setText(String.format(getContext().getResources().
                getString(R.string.hole_char_is), chapters.size()));
        final int currChar = book.getCurrChar();
        adapter.currentIndex = currChar;
        // The non-null payload requests a partial rebind of just the current row.
        adapter.notifyItemChanged(currChar, 0);

        // Offset 0 puts the current chapter at the top, e.g. chapter index 7 becomes the first
        // visible row when enough rows follow it.
        layoutManager.scrollToPositionWithOffset(currChar, 0);


        bookNameText.setText(book.bkName);
        // Returns this so the call can be chained, for example with show().
        return this;
    }

    public interface DownloadListener {

    }
}
