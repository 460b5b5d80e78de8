/*
 * Fans each log call out to every installed Tree: the static methods forward to combinedTree,
 * which loops over the current trees array. trees starts as the shared empty array, so logging
 * does nothing until the array is replaced. Because the field is volatile, an array assigned on
 * one thread is seen by later calls on other threads.
 */
package app.log;

public final class Logger {
    public static final Tree[] EMPTY_TREES = new Tree[0];

    public static volatile Tree[] trees = EMPTY_TREES;

    public static final Tree combinedTree = new Tree() {
        @Override public void logInfo(String msg, Object... args) {
            // The for-each reads trees once, so a call in progress keeps its array even if another
            // thread swaps it.
            for (Tree tree : trees) {
                tree.logInfo(msg, args);
            }
        }

        @Override public void logDebug(String msg, Object... args) {
            for (Tree tree : trees) {
                tree.logDebug(msg, args);
            }
        }

        @Override public void logWarning(String msg, Object... args) {
            for (Tree tree : trees) {
                tree.logWarning(msg, args);
            }
        }
    };

    public static void logInfo(String msg, Object... args) {
        combinedTree.logInfo(msg, args);
    }

    public static void logDebug(String msg, Object... args) {
        combinedTree.logDebug(msg, args);
    }

    public static void logWarning(String msg, Object... args) {
        combinedTree.logWarning(msg, args);
    }

    public static abstract class Tree {

        public abstract void logInfo(String msg, Object... args);
        public abstract void logDebug(String msg, Object... args);
        public abstract void logWarning(String msg, Object... args);
    }
}
