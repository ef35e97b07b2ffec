/*
 * Reads each cached file whole, decodes it with the owner's codec and passes the bytes to
 * CacheManager.processData. A full result may reset the tracker, and onFinish closes the pass
 * through tracker.finish. onFile rejects a file (returns false) when processing fails and failures
 * are not ignored, or when any exception escapes; undecodable data counts as a failure.
 */
package cache;

import com.umeng.analytics.CacheFileCallback;

import java.io.File;
import java.io.FileInputStream;

class FileCheckCallback implements CacheFileCallback {
  final CacheManager owner;
  
  FileCheckCallback(CacheManager manager) {
    this.owner = manager;
  }
  
  @Override
  public void onStart(File file) {}
  
  @Override
  public boolean onFile(File file) {
    boolean accepted = true;
    try {
      FileInputStream fileInputStream = null;
      byte[] data;
      try {
        fileInputStream = new FileInputStream(file);
        data = StreamUtils.readFully(fileInputStream);
      } finally {
        // Closing in finally releases the stream even when reading throws; that exception then
        // reaches the outer catch, which rejects the file.
        StreamUtils.closeQuietly(fileInputStream);
      }
      byte[] decoded = this.owner.codec.decode(data);
      // 解码失败按结果 1 处理
      int result = CacheManager.RESULT_FAILED;
      if (decoded != null)
        result = CacheManager.processData(owner, decoded); 
      if (result == CacheManager.RESULT_FULL && this.owner.tracker.shouldReset())
        this.owner.tracker.reset(); 
      if (!owner.ignoreFailures && result == CacheManager.RESULT_FAILED)
        accepted = false; 
      return accepted;
    } catch (Exception exception) {
      return false;
    }
  }
  
  @Override
  public void onFinish(File file) {
    this.owner.tracker.finish();
  }
}
