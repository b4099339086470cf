/*
 * Computes the screen rectangles from the screen size: a frame of at most 680 by 420 centred with
 * at least 8 pixels of margin, split into header, tab row, body and footer strips. The other
 * methods derive further rectangles from body for an action button, a reading area, a pager and a
 * card grid whose size depends on how much body space exists. Rect is an immutable box with edge,
 * containment, hit and overlap tests.
 */
package br.cyneren;

public final class MenuLayout {

    public final Rect frame;
    public final Rect header;
    public final Rect nav;
    public final Rect body;
    public final Rect footer;

    public MenuLayout(int screenWidth, int screenHeight) {
        // A 480 by 270 screen gives a frame of 464 by 254 at (8, 8), and a body 155 tall.
        int width = Math.min(680, screenWidth - 16);
        int height = Math.min(420, screenHeight - 16);
        int x = (screenWidth - width) / 2;
        int y = (screenHeight - height) / 2;
        frame = new Rect(x, y, width, height);
        header = new Rect(x + 10, y + 6, width - 20, 28);
        nav = new Rect(x + 10, y + 40, width - 20, 22);
        // The body starts 72 pixels down and ends 27 above the frame bottom, leaving room for the
        // footer.
        body = new Rect(x + 10, y + 72, width - 20, height - 99);
        footer = new Rect(x + 12, y + height - 18, width - 24, 12);
    }

    public Rect action() {
        return new Rect(body.x + 12, body.bottom() - 28, body.w - 24, 22);
    }

    /**
     * Starts below the tab row, 5 pixels lower for two columns, and ends 19 pixels above the
     * action button.
     */
    public Rect reader(boolean twoColumns) {
        int top = body.y + (twoColumns ? 39 : 34);
        return new Rect(body.x + 14, top, body.w - 34, action().y - 19 - top);
    }

    public Rect pager() {
        return new Rect(body.x + 14, body.bottom() - 24, body.w - 28, 18);
    }

    public int columns() {
        return body.w >= 280 ? 2 : 1;
    }

    /**
     * Two rows only when the grid area between the tabs and the pager is at least 120 pixels tall.
     */
    public int rows() {
        int height = pager().y - 8 - (body.y + 34);
        return height >= 120 ? 2 : 1;
    }

    public int pageSize() {
        return columns() * rows();
    }

    /**
     * Cells fill row-major: with 2 columns index 3 is row 1, column 1; a body 660 wide gives cells
     * (660 - 28 - 8) / 2 = 312 wide, at most 88 tall.
     */
    public Rect cell(int index) {
        int columns = columns();
        int rows = rows();
        int gap = 8;
        int width = (body.w - 28 - (columns - 1) * gap) / columns;
        int height = Math.min(88, (pager().y - 8 - (body.y + 34) - (rows - 1) * gap) / rows);
        return new Rect(
                body.x + 14 + index % columns * (width + gap),
                body.y + 34 + index / columns * (height + gap),
                width,
                height);
    }

    /**
     * Splits the body width into count tabs with 4-pixel gaps.
     */
    public Rect tab(int index, int count) {
        int width = (body.w - 24 - (count - 1) * 4) / count;
        return new Rect(body.x + 12 + index * (width + 4), body.y + 8, width, 20);
    }

    public static final class Rect {

        public final int x;
        public final int y;
        public final int w;
        public final int h;

        public Rect(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        public int right() {
            return x + w;
        }

        public int bottom() {
            return y + h;
        }

        /**
         * Inclusive on every edge, so a child of equal size counts as contained.
         */
        public boolean contains(Rect child) {
            return child.x >= x && child.y >= y
                    && child.right() <= right() && child.bottom() <= bottom();
        }

        /**
         * Half-open: the right and bottom edges are outside.
         */
        public boolean hit(int px, int py) {
            return px >= x && px < right() && py >= y && py < bottom();
        }

        /**
         * Strict comparisons, so boxes that only share an edge do not overlap.
         */
        public boolean overlaps(Rect other) {
            return x < other.right() && right() > other.x
                    && y < other.bottom() && bottom() > other.y;
        }
    }
}
