/*
 * Shows the user's subscribed books with title, latest section, a top badge, an update badge, a
 * cover and a reading-progress line. The row wires separate listeners for continue-read,
 * continue-listen and a long press, each built from this adapter with the book or the holder.
 * showPopup builds an anchored menu for the same book. It offers toggling top placement, opening
 * details and removing the book, and each action receives the PopupWindow.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.FragmentContract;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.recyclerui.items.SubscribeHolder;
import com.evdeto.maoer.remotes.MoerBook;
import com.ioquulinstudio.maoer.R;

import app.background.BookRepository;

import app.storage.ImageLoader;
import app.storage.PopupPositioner;
import app.storage.PrefsManager;

import java.util.List;

import app.common.StringUtils;

import app.ui.listener.ItemClickListener;
import app.view.handlers.LayoutInflaters;
import app.view.handlers.NoOpTouchListener;
import app.view.handlers.PopupActionListener;
import app.view.handlers.ReadBookListener;
import app.view.handlers.RemoveBookListener;
import app.view.handlers.TopToggleListener;

public class SubscribeAdapter extends RecyclerView.Adapter {

    /**
     * Set from outside the adapter. A null list gives zero rows, and null entries are skipped when
     * bound.
     */
    public List<MoerBook> books;
    public FragmentContract listener;

    public SubscribeAdapter(FragmentContract listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_item_subscribe,parent,false);
        return new SubscribeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        SubscribeHolder holder = (SubscribeHolder) holderIn;
        MoerBook book = this.books.get(i);
        if (book == null) {
            return;
        }
        holder.tvTitleToBk.setText(StringUtils.safeText(book.bkName));
        String content = book.lastSection;
        holder.tvEndContent.setText(StringUtils.safeText(content));
        // The top state is asked of BookRepository on every bind instead of being stored on the
        // book.
        boolean top = BookRepository.isTopped(book);
        holder.tvSubscribeTop.setVisibility(top ? View.VISIBLE : View.GONE);
        holder.tvSubscribeIsUp.setVisibility(book.bookHasUpdate ? View.VISIBLE : View.GONE);
        ImageLoader.load(book.bkImg,holder.ivSubscribeCover);
        // Read and listen use different listener types. Read also gets the holder, and their
        // argument order differs: book, then position.
        holder.tvContinueRead.setOnClickListener(new ReadBookListener(this,book,i,holder));
        holder.tvContinueListen.setOnClickListener(new ItemClickListener(this,book,i));
        holder.itemSubscribe.setOnLongClickListener(new RemoveBookListener(this,holder,book));
        //观看标识
        if (book.readed) {
            String bookId = book._id;
            // The stored chapter index lives under the book id followed by "STUDY_BACK" and
            // defaults to 1 when absent. It is shown plus one.
            int current = PrefsManager.getInstance().getInt(bookId + "STUDY_BACK",1);
            StringBuilder sb = new StringBuilder();
            sb.append(BaseApp.getResString(R.string.current_study_is)).append(current + 1).append("/");
            // The total is realSize unless that is zero, and then chapterNum. For example, a
            // stored 4 with realSize 0 and chapterNum 30 gives the current_study_is text followed
            // by "5/30". That result is then placed into the size_of_char format string.
            sb.append(book.realSize == 0 ? book.chapterNum : book.realSize);
            String render = sb.toString();
            String format = String.format(BaseApp.getResString(R.string.size_of_char),render);
            holder.tvCurrentRead.setText(format);
        } else {
            //观看位置
            holder.tvCurrentRead.setText(R.string.no_body_see);
        }
    }

    @Override
    public int getItemCount() {
        return this.books == null ? 0 : this.books.size();
    }

    public final void showPopup(View anchor, MoerBook book) {
        try {
            // The popup inflates its layout from the anchor's context, and the final true in the
            // PopupWindow constructor makes it focusable.
            Context context = anchor.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View popupView = inflater.inflate(R.layout.master_book_popup,null);
            PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // PopupPositioner computes x and y offsets from the anchor and the popup view. They
            // are used with END and TOP gravity when the popup is shown.
            int[] loc = PopupPositioner.calcLocation(anchor, popupView);
            popup.setTouchable(true);
            // The shared NoOpTouchListener instance is installed as the touch interceptor.
            popup.setTouchInterceptor(NoOpTouchListener.DEFAULT_INSTANCE);
            // The window is shown before its buttons are wired. The listeners below are attached
            // in the same call, before any tap can be handled.
            popup.showAtLocation(anchor,Gravity.END | Gravity.TOP,loc[0],loc[1]);

            TextView topView = popupView.findViewById(R.id.tvMasterTop);
            // The top state is read when the popup opens, so the label and the TopToggleListener
            // both match the book's current placement.
            boolean isTop = BookRepository.isTopped(book);
            topView.setText(isTop ? R.string.remove_top_from : R.string.add_top_from);
            topView.setOnClickListener(new TopToggleListener(this,book,isTop,popup));
            View detail = popupView.findViewById(R.id.tvMasterContent);
            // The detail and remove actions both use PopupActionListener. Detail is built with the
            // anchor view and remove with this adapter.
            detail.setOnClickListener(new PopupActionListener(anchor,book,popup));
            View remove = popupView.findViewById(R.id.tvMasterRemove);
            remove.setOnClickListener(new PopupActionListener(this,book,popup));
        } catch (Exception e) {
        }
    }

}
