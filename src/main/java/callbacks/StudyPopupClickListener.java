/*
 * Click handler for the study screen's popup entries. Action 0 opens StudyDescActivity for the
 * current book. Any other action builds a mailto intent with a resource-defined recipient, a
 * subject made of a label plus the book name, and a prompt as the body, then shows it in a
 * chooser. Both paths read the book from the presenter cast to ReaderHost and dismiss the popup
 * whether or not a book exists.
 */
package callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.view.activity.StudyActivity;
import com.evdeto.maoer.view.activity.StudyDescActivity;
import com.ioquulinstudio.maoer.R;

import app.common.StringUtils;
import contract.ReaderHost;

public final class StudyPopupClickListener implements View.OnClickListener {
   public final int action;
    public final StudyActivity activity;
   public final PopupWindow popup;

   @Override
   public final void onClick(View v) {
      switch(this.action) {
      case 0: {
         BaseActivity activity = this.activity;
         PopupWindow popup = this.popup;
         MoerBook book = ((ReaderHost)activity.presenter).getBook();
         // With no book, nothing is opened but the popup is still dismissed.
         if (book != null) {
            StudyDescActivity.start(activity, book._id);
         }
         popup.dismiss();
         break;
      }
      default: {
         BaseActivity activity = this.activity;
         PopupWindow popup = this.popup;
         MoerBook book = ((ReaderHost)activity.presenter).getBook();
         if (book != null) {
            // EXTRA_EMAIL takes a String array, even for a single recipient.
            String[] recipients = new String[]{activity.getString(R.string.post_mail_target)};
            Intent intent = new Intent("android.intent.action.SENDTO");
            String text = "mailto:";
            // SENDTO with bare "mailto:" data limits the chooser to apps that handle mailto links.
            intent.setData(Uri.parse(text));
            intent.putExtra("android.intent.extra.EMAIL", recipients);
            String bookNameLabel = activity.getString(R.string.the_book_name);
            // The subject is the label text directly followed by the result of
            // StringUtils.safeText on bkName.
            text = bookNameLabel + StringUtils.safeText(book.bkName);
            intent.putExtra("android.intent.extra.SUBJECT", text);
            text = activity.getString(R.string.describe_your_problem_bk);
            intent.putExtra("android.intent.extra.TEXT", text);
            try {
               // Any exception from starting the chooser is caught and ignored, so nothing is
               // shown and the popup is still dismissed below.
               activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.pleasae_choose_mail_text)));
            } catch (Exception e) {
            }
         }
         popup.dismiss();
      }
      }
   }

    /**
     * flags selects the action: 0 opens the description, anything else composes the email.
     */
    public StudyPopupClickListener(StudyActivity activity, PopupWindow popup, int flags) {
        this.action = flags;
        this.activity = activity;
        this.popup = popup;
    }
}
