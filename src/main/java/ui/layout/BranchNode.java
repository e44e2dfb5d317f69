package ui.layout;

import java.util.ArrayList;

import app.storage.StorageFile;

public abstract class BranchNode extends LayoutNode {
    public ArrayList<LayoutNode> items = new ArrayList<>();

    public abstract void layout();

    @Override
    public void reset() {
        // Items are cleared before the base reset runs.
        items.clear();
        super.reset();
    }

    @Override
    public final void attach(StorageFile node) {
        super.attach(node);
        // Each item gets the same StorageFile after this node.
        for (int i = 0, size = items.size(); i < size; i++) {
            items.get(i).attach(node);
        }
    }
}
