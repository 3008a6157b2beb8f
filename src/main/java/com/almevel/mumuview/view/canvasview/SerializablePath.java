/*
 * An android Path that also records the points it was built from, together with stroke color,
 * width and a closed flag, so a stroke can be parceled and drawn again. The add methods draw on
 * the Path and append one point each. The Parcel form carries only the recorded points and
 * attributes, not the Path geometry. rebuildPath redraws that geometry as straight segments
 * between the recorded points.
 */
package com.almevel.mumuview.view.canvasview;

import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SerializablePath extends Path implements Parcelable {

    /**
     * One entry per add call; the copy constructor shares this list by reference.
     */
    public List<PathFloatArr> points;
    private int color;
    private float strokeWidth;
    private boolean closed = false;

    public SerializablePath() {
        points = new ArrayList<>();
    }

    public void addPoint(float[] point) {//保存点信息
        PathFloatArr pathFloatArr = new PathFloatArr();
        pathFloatArr.setValues(point);
        points.add(pathFloatArr);
    }

    public int getColor() {
        return color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Needs at least one recorded point, or get(0) throws; it moves to the first point and draws
     * straight lines through the rest, so quad segments come back as lines.
     */
    public void rebuildPath() {
        float[] init = points.get(0).getValues();
        moveTo(init[0], init[1]);
        for (int i = 1; i < points.size(); i++) {
            float[] point = points.get(i).getValues();
            lineTo(point[0], point[1]);
        }
    }

    public void addLineTo(float x, float y) {
        super.lineTo(x, y);
        addPoint(new float[]{x, y});
    }

    public void addMoveTo(float x, float y) {
        super.moveTo(x, y);
        addPoint(new float[]{x, y});
    }

    /**
     * Extends a short stroke with a line from the current position to one pixel right of and below
     * the first point, e.g. first point (10,20) gives (11,21), so a single tap still leaves a
     * visible mark.
     */
    public void drawDot() {//线段点处理
        if (points.size() > 0) {
            float[] point = points.get(0).getValues();
            addLineTo(point[0] + 1, point[1] + 1);
        }
    }

    public void addQuadTo(float x1, float y1, float x2, float y2) {
        // Draws the quad with (x2,y2) as the control point and the midpoint as its end, e.g. (0,0)
        // and (10,4) end the curve at (5,2); the recorded point is (x1,y1).
        float x = (x1 + x2) / 2;
        float y = (y1 + y2) / 2;
        super.quadTo(x2, y2, x, y);//会把中点作为坐标
        addPoint(new float[]{x1, y1});//保存点信息[x1,y1]
    }

    /**
     * Clears both the drawn geometry and the point list so the two stay in step.
     */
    public void resetAll() {
        super.reset();
        points.clear();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }


    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color);
        dest.writeFloat(this.strokeWidth);
        dest.writeByte(this.closed ? (byte) 1 : (byte) 0);
        // The write order (color, width, closed byte, points) must match the read order in the
        // Parcel constructor.
        dest.writeTypedList(this.points);
    }

    public SerializablePath(SerializablePath in) {
        super(in);
        // Both instances hold the same list, so points added through either appear in both.
        this.points = in.points;
    }

    public SerializablePath(Parcel in) {
        this.color = in.readInt();
        this.strokeWidth = in.readFloat();
        this.closed = in.readByte() != 0;
        // points has no field initializer and this constructor does not call the no-arg one, so
        // the list is created here before it is filled.
        if(points == null)
            points = new ArrayList<>();
        in.readTypedList(points, PathFloatArr.CREATOR);
    }

    public static final Creator<SerializablePath> CREATOR = new Creator<SerializablePath>() {
        @Override
        public SerializablePath createFromParcel(Parcel in) {
            return new SerializablePath(in);
        }

        @Override
        public SerializablePath[] newArray(int size) {
            return new SerializablePath[size];
        }
    };
}
