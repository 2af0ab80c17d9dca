package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.URLUtil;

import java.io.File;

public abstract class BitmapLoader {
   // Loads an image from a local file or an https URL, downsampled to fit the display width.
   public static Bitmap loadBitmap(FileDownloader downloader, String path, DisplayHolder display) throws InterruptedException {
      int sampleSize = 1;
      // Continues only for a non-null https URL or an existing local file; otherwise returns null.
      if (path == null ? false : !URLUtil.isHttpsUrl(path) ? new File(path).exists() : true) {
         String localPath;
         if (URLUtil.isHttpsUrl(path) && path != null) {
            localPath = downloader.download(3, path);
         } else {
            localPath = path;
         }
         // If the download yields null, null is returned.
         if (localPath != null) {
            int widthPixels = display.metrics.widthPixels;
            Bitmap bitmap;
            try {
               BitmapFactory.Options options = new BitmapFactory.Options();
               options.inJustDecodeBounds = true;
               BitmapFactory.decodeFile(localPath, options);
               int outWidth = options.outWidth;
               // Double the sample size until the decoded width drops below the screen width
               for (; widthPixels <= outWidth / sampleSize; sampleSize *= 2) {}
               options.inSampleSize = sampleSize;
               options.inJustDecodeBounds = false;
               bitmap = BitmapFactory.decodeFile(localPath, options);
            } catch (Exception ex) {
               OutcomeFactory outcomeFactory = Outcome.FACTORY;
               OutcomeUtils.failure(new OutcomeFailure(ex));
               // Decoding errors are reported and yield null, but a downloaded file is still
               // deleted below.
               bitmap = null;
            }
            if (URLUtil.isHttpsUrl(path)) {
               File file = new File(localPath);
               if (!file.exists()) {
                  Assertions.fail(TextJoiner.join("File ", localPath, " does not exists."));
                  return null;
               }
               // The downloaded copy is only needed for decoding
               file.delete();
            }
            return bitmap;
         }
      }
      return null;
   }
}
