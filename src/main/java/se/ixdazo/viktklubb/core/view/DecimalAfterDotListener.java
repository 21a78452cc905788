/*
 * Limits decimal input in a text field to a set number of characters after the dot, on top of
 * DigitsKeyListener's unsigned decimal filtering. filter first lets the parent class strip
 * characters it does not allow. It then rejects the whole insertion, by returning an empty string,
 * when the characters after the dot would exceed the limit.
 */
package se.ixdazo.viktklubb.core.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalAfterDotListener extends DigitsKeyListener {

    /**
     * This is the most characters allowed after the dot: 3 unless a constructor or setDigits sets
     * another value.
     */
    private int digits = 3;

    public DecimalAfterDotListener() {
        super(false, true);
    }

    public DecimalAfterDotListener(int digits) {
        super(false, true);
        this.digits = digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final CharSequence superFiltered = super.filter(source, start, end, dest, dstart, dend);

        // A non-null result from the parent replaces the insertion, so the checks below count that
        // filtered text instead.
        if (superFiltered != null) {
            source = superFiltered;
            start = 0;
            end = superFiltered.length();
        }

        int insertLength = end - start;
        // Deletions insert nothing and always pass.
        if (insertLength == 0) {
            return source;
        }

        final int dstLength = dest.length();

        // For a dot already before the cursor, count the dest characters after it that are not replaced. In "12.3" that
        // is 1, so with digits 3 two new characters pass and three are rejected.
        for (int i = 0; i < dstart; i++) {
            final char c = dest.charAt(i);
            if (c == '.') {
                final int severAfterDotLeft = dstLength - i - 1 - (dend - dstart);
                return severAfterDotLeft + insertLength <= digits
                        ? new SpannableStringBuilder(source, start, end) : "";
            }
        }

        for (int i = start; i < end; i++) {
            final char c = source.charAt(i);
            if (c == '.') {
                i++;
                // When the dot is in the inserted text, this counts the dest characters after the
                // replaced range plus the inserted characters after the dot. Inserting ".456" at
                // the end of "12" gives 0 + 3, which passes with digits 3, while ".4567" is
                // rejected.
                final int severAfterDotLeft = dstLength - dend;
                final int severAfterDotAdd = end - i;
                return  severAfterDotLeft + severAfterDotAdd <= digits
                        ? new SpannableStringBuilder(source, start, end) : "";
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
