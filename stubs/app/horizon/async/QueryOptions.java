// Stand-in for datatransport's EventStoreConfig (Firebase is not served).
package app.horizon.async;
public final class QueryOptions {
    public final int batchSize;

    public QueryOptions(int batchSize) {
        this.batchSize = batchSize;
    }

    /** getLoadBatchSize */
    public int getBatchSize() {
        return batchSize;
    }
}
