package ui.layout;

import java.util.ArrayList;
import java.util.HashSet;

import config.ConfigWriter;

import collect.NodeCollector;

import variables.LayoutVariable;

public final class DependencyNode {
    public final LayoutNode node;
    public final ProgressTask progress;
    public LayoutVariable branch;
    public DependencyNode dependsOn;
    public HashSet<DependencyNode> dependents = null; //依赖我的节点
    public int defaultSize = 0;
    /**
     * Integer.MIN_VALUE means parentSize is unset; resolveSize ignores it in that state.
     */
    public int parentSize = Integer.MIN_VALUE;
    public boolean hasValue;
    public int value;

    public DependencyNode(LayoutNode node, ProgressTask progress) {
        this.node = node;
        this.progress = progress;
    }

    @Override
    public final String toString() {
        return node.name + ":" + progress.toString();
    }

    //判断依赖我的节点中, 是否有其按进程对应的节点已设置依赖
    public final boolean isBlocked() {
        if (dependents == null) {
            return false;
        }
        // Task ordinals 1 to 4 select dependency1 to dependency4 of the dependent's node.
        for (DependencyNode dependent : dependents) {
            LayoutNode node = dependent.node;
            ProgressTask task = dependent.progress;
            DependencyNode blocker;
            switch (task.ordinal()) {
                case 0:
                case 5:
                case 6:
                case 7:
                case 8:
                    blocker = null;
                    break;
                case 1:
                    blocker = node.dependency1;
                    break;
                case 2:
                    blocker = node.dependency2;
                    break;
                case 3:
                    blocker = node.dependency3;
                    break;
                case 4:
                    blocker = node.dependency4;
                    break;
                default:
                    throw new AssertionError(task.name());
            }
            if (blocker.hasDependsOn()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasDependsOn() {
        return dependsOn != null;
    }

    public final int resolveSize() {
        //类型为8的节点不占尺寸
        if (node.type == 8) {
            return 0;
        }
        // A node whose parent has type 8 takes parentSize, once it is set, instead of defaultSize.
        if (parentSize != Integer.MIN_VALUE && dependsOn != null) {
            LayoutNode parent = dependsOn.node;
            if (parent.type == 8) {
                return parentSize;
            }
        }
        return defaultSize;
    }

    public final void setValue(int value) {
        this.value = value;
        hasValue = true;
    }

    /**
     * An unset value reads as 0, the same as a stored 0; use hasValue to tell them apart.
     */
    public final int getValue() {
        return hasValue ? value : 0;
    }

    public final void reset() {
        // Leaves the parent's dependents set and turns an emptied set back into null, since
        // isBlocked and collect treat null as having no dependents.
        if (dependsOn != null && dependsOn.dependents != null) {
            dependsOn.dependents.remove(this);
            if (dependsOn.dependents.size() == 0) {
                dependsOn.dependents = null;
            }
        }
        dependents = null;
        dependsOn = null;
        defaultSize = 0;
        parentSize = Integer.MIN_VALUE;
        hasValue = false;
        value = 0;
    }

    public final void resetBranch() {
        // Reuses the existing variable instead of allocating a new one.
        if (branch == null) {
            branch = new LayoutVariable(1);
        } else {
            branch.reset();
        }
    }

    public final void collect(int direction, NodeCollector collector, ArrayList<LayoutNode> frontier) {
        // Only direct dependents are passed on; deeper ones are reached through
        // ConfigWriter.collect.
        if (dependents != null) {
            for (DependencyNode dependent : dependents) {
                ConfigWriter.collect(dependent.node, direction, frontier, collector);
            }
        }
    }

    public final void setDependsOn(DependencyNode parent, int defaultSize, int parentSize) {
        // A null parent behaves exactly like reset().
        if (parent == null) {
            reset();
            return;
        }
        dependsOn = parent;
        if (dependsOn.dependents == null) {
            dependsOn.dependents = new HashSet<>();
        }
        if (dependsOn.dependents != null) {
            dependsOn.dependents.add(this);
        }
        this.defaultSize = defaultSize;
        this.parentSize = parentSize;
    }
}
