package ui.layout;

import java.util.ArrayList;

import config.ConfigWriter;

import collect.NodeCollector;

public abstract class ContainerNode extends LayoutNode implements ConfigTask {
    /**
     * Only the first childCount entries are read; slots after them are ignored.
     */
    public LayoutNode[] children = new LayoutNode[4]; //子节点数组, 初始容量为4
    public int childCount = 0;

    //将所有子节点加入collector, 再逐个交给ConfigWriter.collect()处理
    public final void collectChildren(int direction, NodeCollector collector, ArrayList<LayoutNode> frontier) {
        // All children are registered before any collect call, and duplicates are skipped.
        for (int i = 0; i < childCount; ++i) {
            LayoutNode child = children[i];
            if (!collector.nodes.contains(child)) {
                collector.nodes.add(child);
            }
        }
        for (int i = 0; i < childCount; ++i) {
            ConfigWriter.collect(children[i], direction, frontier, collector);
        }
    }
}
