/*
 * Keeps every known node id in a flat map for lookup, next to parent and child links that form the
 * trees. addNode and removeNode keep the map and the links in step, and record each id they create
 * or drop in the caller's list, so one call reports what changed. None of the maps are
 * synchronized, so changes must run one at a time, as the single-thread scheduler provides.
 */
package types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The cascade reached through one connected node: every node id (MAC) known below it, as a tree
 * (root = the connected node, children = the child MACs it reports). Changes run on the group's
 * own single-thread scheduler; listener hears about addresses that left the group.
 */
public final class DeviceGroup {
    /** Stands for "no node" where a node is expected. */
    public static final Node defaultNode = new Node(null, "");
    /** Accepts every node. */
    public static final Predicate<Node> DEFAULT_FILTER = node -> true;

    public final HashMap<String, Node> nodes = new HashMap<>();
    public final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    public AddressListener listener;

    /**
     * The node with this id, created under parent (null = a root) when missing; every id created
     * is added to adds.
     */
    public final Node addNode(List<String> adds, Node parent, String id) {
        // An id that already exists keeps its original parent field and is not added to adds
        // again; the given parent still gains it as a child.
        Node node = nodes.get(id);
        if (node == null) {
            node = new Node(parent, id);
            nodes.put(id, node);
            adds.add(id);
        }
        if (parent != null) {
            parent.children.put(id, node);
        }
        return node;
    }

    /** Removes node and everything below it; every id removed is added to deletes. */
    public final void removeNode(List<String> deletes, Node node) {
        // Iterates over a copy because each recursive call removes the child from this node's
        // children map. Children are removed first, so ids land in deletes bottom-up: removing A
        // with child B gives [B, A].
        for (Node child : new ArrayList<>(node.children.values())) {
            removeNode(deletes, child);
        }
        if (node.parent != null) {
            node.parent.children.remove(node.id);
        }
        // Only ids still present in the map are recorded, so a node reached twice is listed once.
        if (nodes.remove(node.id) != null) {
            deletes.add(node.id);
        }
    }

    /** Adds the id of every node that passes filter to out. */
    public final void collectGroups(List<String> out, Predicate<Node> filter) throws Throwable {
        // Ids are added in HashMap iteration order, which is unspecified; an exception thrown by
        // test propagates out of this method.
        for (Node node : nodes.values()) {
            if (filter.test(node)) {
                out.add(node.id);
            }
        }
    }

    public static final class Node {
        public final Node parent;
        public final String id;
        /**
         * Keyed by child id, so adding the same child twice keeps a single entry.
         */
        public final HashMap<String, Node> children = new HashMap<>();

        public Node(Node parent, String id) {
            this.parent = parent;
            this.id = id;
        }
    }

    public interface AddressListener {
        /** These addresses left the group. */
        void onAddresses(List<String> addresses);
    }
}
