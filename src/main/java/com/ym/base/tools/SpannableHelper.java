/*
 * Builder collects text pieces and their styles, and build() turns them into one
 * SpannableStringBuilder. Each style call changes the piece added last, so calling a style twice
 * keeps the later value. build() appends the pieces in order and spans each one over exactly its
 * own characters.
 */
package com.ym.base.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: each text() starts a piece, and the calls after it style that
 * piece.
 */
public class SpannableHelper {

    public static class Builder {
        private final List<Piece> pieces = new ArrayList<>();

        public Builder text(CharSequence text) {
            // Null text becomes an empty piece, so the style calls after it still have a piece to
            // change.
            pieces.add(new Piece(text == null ? "" : text));
            return this;
        }

        /** Size in pixels. */
        public Builder size(int px) {
            last().size = px;
            return this;
        }

        /**
         * The dimension resource is turned into whole pixels by getDimensionPixelSize before it is
         * stored.
         */
        public Builder size(Context context, int dimenRes) {
            return size(context.getResources().getDimensionPixelSize(dimenRes));
        }

        /**
         * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
         * IllegalArgumentException for text it cannot read.
         */
        public Builder color(String color) {
            return color(Color.parseColor(color));
        }

        public Builder color(int color) {
            last().color = color;
            return this;
        }

        public Builder bold(boolean bold) {
            last().bold = bold;
            return this;
        }

        public Builder click(View.OnClickListener listener) {
            last().click = listener;
            return this;
        }

        public SpannableStringBuilder build() {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            for (Piece p : pieces) {
                // start and end are the builder's length before and after the append, so with
                // pieces "ab" then "cde" the second piece spans 2 to 5.
                int start = sb.length();
                sb.append(p.text);
                int end = sb.length();
                if (p.click != null) {
                    final View.OnClickListener l = p.click;
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at a piece's edges outside its
                    // spans.
                    sb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            l.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // super is not called, so the link colour is not applied either; an
                            // uncoloured clickable piece keeps the text's normal colour, with no
                            // underline.
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (p.color != null) sb.setSpan(new ForegroundColorSpan(p.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A size of 0 or less means no size span is added.
                if (p.size > 0) sb.setSpan(new AbsoluteSizeSpan(p.size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (p.bold) sb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return sb;
        }

        private Piece last() {
            // A style call made before any text() has no piece to change, so it throws.
            if (pieces.isEmpty()) throw new IllegalStateException("call text() first");
            return pieces.get(pieces.size() - 1);
        }
    }

    private static class Piece {
        final CharSequence text;
        /**
         * Integer rather than int, so null can mean no colour; 0 is itself a valid colour,
         * transparent black.
         */
        Integer color;
        int size;
        boolean bold;
        View.OnClickListener click;

        Piece(CharSequence text) {
            this.text = text;
        }
    }
}
