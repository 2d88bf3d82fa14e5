/*
 * Adds a single-colour divider to a RecyclerView. create starts a Builder holding the colour; the
 * setters chain and return the same builder; attachTo builds a ColorDividerDecoration from the
 * current values.
 */
package lib.widget.divider;

import androidx.recyclerview.widget.RecyclerView;

import widget.nice.rv.ColorDividerDecoration;

/** A line of one colour between a list's rows: its height and its padding at both ends. */
public class RecyclerDivider {

    public static Builder create(int color) {
        return new Builder(color);
    }

    public static class Builder {
        private final int color;
        private int padding;
        /**
         * The defaults are a height of 1 and a padding of 0, so create(color).attachTo(rv) draws a
         * line of height 1 with no padding.
         */
        private int height = 1;

        /**
         * The constructor is package-private, so code outside this package gets a Builder only
         * through create.
         */
        Builder(int color) {
            this.color = color;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public void attachTo(RecyclerView recyclerView) {
            // The single padding value is passed for both ends. Every call adds a new decoration,
            // so attaching twice to the same list draws two dividers.
            recyclerView.addItemDecoration(new ColorDividerDecoration(color, height, padding, padding));
        }
    }
}
