package com.evdeto.maoer.custom.rate;

/**
 * A star rating view and the listener told when the user picks a rating.
 */
public interface IRate {

    void setOnRatingChangeListener(OnRateListener listener);

    interface OnRateListener {
        /**
         * rating is the number of stars picked, from 1 to the number of stars.
         */
        void onRatingChange(IRate rateView, float rating);
    }
}
