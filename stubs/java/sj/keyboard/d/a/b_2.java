// Replacement for the emoticon keyboard library (not served by any registry here); the short names
// are the ones its callers use.
// The image loader: shows an emoticon image given by uri ("assets://name", "drawable://name") or by
// bare name (looked up in the assets, then among the drawables). An image that can't be found is
// drawn as a plain placeholder: a solid circle, its colour taken from the name.
package sj.keyboard.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class b_2 implements a_2 {
    private static b_2 instance;

    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void a(String uri, ImageView imageView) throws IOException {
        imageView.setImageDrawable(getDrawable(uri));
    }

    public Drawable getDrawable(String uri) {
        String name = uri;
        if (a_3.DRAWABLE.belongsTo(uri)) {
            name = a_3.DRAWABLE.crop(uri);
        } else {
            if (a_3.ASSETS.belongsTo(uri)) {
                name = a_3.ASSETS.crop(uri);
            }
            try {
                InputStream in = context.getAssets().open(name);
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        return new BitmapDrawable(context.getResources(), bitmap);
                    }
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                // not in the assets: try the drawables, then the placeholder
            }
        }
        String resName = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        int id = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
        }
        if (id != 0) {
            return context.getResources().getDrawable(id);
        }
        return placeholder(name);
    }

    private Drawable placeholder(String name) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        float[] hsv = {(name.hashCode() & 0x7fffffff) % 360, 0.5f, 0.95f};
        drawable.getPaint().setColor(Color.HSVToColor(hsv));
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }
}
