package content.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A repeater over a stroked square, on a layer of a real Lottie drawable, drawn onto a bitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepeatedStrokeTest {

    static <T> List<Keyframe<T>> value(T value) {
        return Collections.singletonList(new Keyframe<>(value));
    }

    @Test
    public void threeCopiesOfTheOutlineAreDrawnTwentyApart() {
        LottieDrawable drawable = new LottieDrawable();
        drawable.setComposition(LottieCompositionFactory.fromJsonStringSync("{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,"
                + "\"op\":30,\"w\":100,\"h\":20,\"layers\":[{\"ty\":3,\"nm\":\"L\",\"ind\":1,\"ip\":0,\"op\":30,\"st\":0,"
                + "\"ks\":{}}]}", null).getValue());
        BaseLayer layer = (BaseLayer) drawable.resolveKeyPath(new KeyPath("L")).get(0).getResolvedElement();
        Path square = new Path();
        square.addRect(0, 0, 10, 10, Path.Direction.CW);
        PathContent shape = new PathContent() {
            public Path getPath() { return square; }
            public String getName() { return "square"; }
            public void setContents(List<Content> before, List<Content> after) { }
        };
        StrokeContent stroke = new StrokeContent(drawable, layer, new ShapeStroke("stroke", null, Collections.emptyList(),
                new AnimatableColorValue(value(Color.RED)), new AnimatableIntegerValue(value(100)),
                new AnimatableFloatValue(value(2f)), ShapeStroke.LineCapType.BUTT, ShapeStroke.LineJoinType.MITER, 4f, false));
        AnimatableTransform moveRight = new AnimatableTransform(null, new AnimatablePathValue(value(new PointF(20, 0))),
                null, null, null, new AnimatableFloatValue(value(100f)), new AnimatableFloatValue(value(100f)), null, null);
        RepeaterContent repeater = new RepeaterContent(drawable, layer, new Repeater("repeater",
                new AnimatableFloatValue(value(3f)), new AnimatableFloatValue(value(0f)), moveRight, false));
        List<Content> contents = new ArrayList<>(Arrays.asList(shape, stroke, repeater));
        repeater.absorbContents(contents.listIterator(contents.size()));
        repeater.setContents(Collections.emptyList(), Collections.emptyList());

        Bitmap bitmap = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
        Matrix shift = new Matrix();
        shift.setTranslate(5, 5);
        repeater.draw(new Canvas(bitmap), shift, 255);

        // Left edges at x 5, 25 and 45; the inside is not filled, and there is no fourth copy.
        assertEquals(Collections.singletonList(repeater), contents);
        assertEquals(Color.RED, bitmap.getPixel(5, 10));
        assertEquals(Color.RED, bitmap.getPixel(45, 10));
        assertEquals(0, bitmap.getPixel(10, 10));
        assertEquals(0, bitmap.getPixel(65, 10));
        RectF bounds = new RectF();
        repeater.getPath().computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 50, 10), bounds);
    }
}
