/*
 * Encodes text into a ZXing bit matrix, copies it pixel by pixel into an ARGB bitmap, and
 * optionally draws a scaled logo over the centre. The error correction level is passed to the
 * encoder as a hint.
 */
package model.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Collections;

/**
 * Draws a QR code (ZXing, error correction level H, so a logo over its middle still scans)
 * into a square bitmap, with an optional logo in the centre.
 */
public class QrCodeUtil {
    /**
     * Side length in pixels used by the two-argument overload.
     */
    private static final int DEFAULT_SIZE = 500;

    public static Bitmap createQRCodeWithLogo(String text, Bitmap logo) {
        return createQRCodeWithLogo(text, DEFAULT_SIZE, logo);
    }

    /**
     * A size x size bitmap of the code for text, black on white, with logo (may be null) scaled
     * to a fifth of the width in the centre. Null when the text is too long.
     */
    public static Bitmap createQRCodeWithLogo(String text, int size, Bitmap logo) {
        BitMatrix matrix;
        try {
            // The writer scales the code to size x size, quiet margin included.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H));
        } catch (WriterException e) {
            return null;
        }
        // One int per pixel in row-major order; a size of 500 needs 250000 entries.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // BitMatrix.get takes x before y, which is the reverse of the row-major index.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            // Example: size 500 gives logoSize 100 and left 200, so the logo fills Rect(200, 200,
            // 300, 300).
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            // A null source rect draws the whole logo stretched into the square, so a logo that is
            // not square is distorted.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
