/*
 * Counts bytes as a request body is written and reports the percentage to that body's listener
 * after every write. The total is read from the body's contentLength on the first write and then
 * cached, and the running count lives in this one sink instance.
 */
package app.upload;

import java.io.IOException;

import okio.Sink;
import okio.Buffer;
import okio.ForwardingSink;

public class UploadProgressSink extends ForwardingSink {
    public long bytesWritten = 0;
    public long totalBytes = 0L;
    public final UploadRequestBody requestBody;

    public UploadProgressSink(UploadRequestBody requestBody, Sink delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // The bytes are forwarded before they are counted, so progress reflects data already
        // handed to the delegate.
        super.write(source, byteCount);
        if (totalBytes == 0L) {
            totalBytes = requestBody.contentLength();
        }
        bytesWritten += byteCount;
        if (UploadRequestBody.getListener(requestBody)!=null) {
            // Multiplying before dividing keeps whole percentages: with a total of 2000 and 500
            // bytes written, 100 * 500 / 2000 gives 25, whereas 500 / 2000 first would give 0.
            UploadRequestBody.getListener(requestBody).onProgress((int) (100 * bytesWritten / totalBytes));
        }
    }
}
