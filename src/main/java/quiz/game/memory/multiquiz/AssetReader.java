/*
 * Reads a whole asset file into a UTF-8 string; on an I/O error it prints the stack trace and
 * returns null, so callers get null rather than an exception.
 */
package quiz.game.memory.multiquiz;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {
	public static String readAssetFile(Context context, String fileName) {

		String result = null;
		try {
			InputStream stream = context.getAssets().open(fileName);
			int available = stream.available();
			byte[] bytes = new byte[available];
			stream.read(bytes);
			stream.close();
			result = new String(bytes, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
