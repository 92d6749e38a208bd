package com.evdeto.maoer.custom;

import com.evdeto.maoer.remotes.MoerBook;

import app.background.BookRepository;
import app.ui.dialog.ExitBookDialog;
import app.ui.dialog.SpeakerDialog;

/**
 * The prompt on leaving the listening screen, with the reader's meaning of its buttons
 * (StudyActivity.handleBack): onCancel keeps the book on the shelf at the chapter listened to,
 * then leaves; onConfirm just leaves.
 */
public final class ExitPromptCallback implements ExitBookDialog.ExitBookListener {
    public final SpeakerLayout layout;

    public ExitPromptCallback(SpeakerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCancel() {
        // onPageChanged keeps the book's chapter and page up to date.
        MoerBook book = layout.speakerModel.book;
        BookRepository.saveBook(book);
        ((SpeakerDialog) layout.speakerListener).closeSpeaker();
    }

    @Override
    public void onConfirm() {
        ((SpeakerDialog) layout.speakerListener).closeSpeaker();
    }
}
