/*
 * Replaces the font panel's fontList with each list emitted, clearing it first so that entries
 * never pile up. Subscription, errors and completion do nothing, so a failed load keeps the list
 * it had.
 */
package click;

import com.evdeto.maoer.epub.studysetting.StudyFont;
import com.evdeto.maoer.remotefont.FontSelect;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives font.FontSource's list for the font panel; the font dialog shows that list.
 */
public final class TimeReceiver implements Observer<List<FontSelect>> {
    public final StudyFont font;

    public TimeReceiver(StudyFont font) {
        this.font = font;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(List<FontSelect> fonts) {
        font.fontList.clear();
        font.fontList.addAll(fonts);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
