package br.cyneren;

/** Menu that opens directly on the evolution branches. */
public final class LineageTree extends Menu {
    /**
     * The back menu is passed to super before the evolution branches are shown.
     */
    public LineageTree(Menu back) {
        super(back);
        showEvolutions();
    }
}
