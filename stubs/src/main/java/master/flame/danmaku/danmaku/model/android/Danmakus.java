// Stand-in for DanmakuFlameMaster's Danmakus (master.flame.danmaku, not served by Maven Central): a list of comments ordered by time.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class Danmakus {

    private final List<BaseDanmaku> items = new ArrayList<>();

    /**
     * In this stub, adding always returns true and keeps duplicates. The library's time-sorted set
     * refuses an item it already holds and then returns false.
     */
    public synchronized boolean addItem(BaseDanmaku item) {
        int index = items.size();
        while (index > 0 && items.get(index - 1).getTime() > item.getTime()) {
            index--;
        }
        items.add(index, item);
        return true;
    }

    public synchronized boolean removeItem(BaseDanmaku item) {
        return items.remove(item);
    }

    public synchronized List<BaseDanmaku> getCollection() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    public synchronized int size() {
        return items.size();
    }
}
