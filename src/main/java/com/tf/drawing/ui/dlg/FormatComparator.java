/*
 * Static equality checks for formatting values: a null-tolerant Double comparison, a
 * field-by-field comparison of two FillProperties, and one of two ExtShapeProperties. Each check
 * treats two nulls as equal and exactly one null as unequal. It then compares only the fields that
 * the shared type code selects, returning false at the first difference. Fields outside the chosen
 * case are never read from the second object, so two objects that differ only there still compare
 * equal.
 */
package com.tf.drawing.ui.dlg;

import com.tf.drawing.FillProperties;
import com.tf.drawing.ColorValue;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.GradientStop;
import com.tf.drawing.CropRect;

public class FormatComparator {

	/**
	 * Double.equals compares bit patterns, so two NaN values count as equal while 0.0 and -0.0 do
	 * not; for example (null, null) gives true and (null, 1.0) gives false.
	 */
	public static boolean equalDoubles(Double d1, Double d2) {

	    if (d1 == null && d2 == null) {
	        return true;
	    }

	    // Since == binds tighter than ^, this is true when exactly one argument is null; past it
	    // both are non-null, so the equals call below never has a null receiver.
	    if (d1 == null ^ d2 == null) {
	        return false;
	    }

	    return d2.equals(d1);
	}

    /**
     * Two unfilled fills match no matter what else differs; filled ones need the same fill type,
     * and the switch then picks which fields count, while type codes outside 0 to 8 match as soon
     * as the types are equal.
     */
    public static boolean equalShadows(FillProperties fp1, FillProperties fp2) {
	
	    if (fp1 == null && fp2 == null) {
	        return true;
	    }
	    if (fp1 == null ^ fp2 == null) {
	        return false;
	    }
	
	    boolean filled = fp1.isFilled();
	    int fillType = fp1.getFillType();
	    ColorValue c1 = fp1.getColor();
	    ColorValue c2 = fp1.getSecondColor();
	    int dir = fp1.getDirection();
	
	    if (fp2.isFilled() != filled) {
	        return false;
	    }
	    if (!filled) {
	        return true;
	    }
	    if (fp2.getFillType() != fillType) {
	        return false;
	    }
	
	    switch (fillType) {
	        case 0:
	            if (!fp2.getColor().equals(c1)) {
	                return false;
	            }
	            break;
	        case 1:
	            if (!fp2.getColor().equals(c1)) {
	                return false;
	            }
	            if (!fp2.getSecondColor().equals(c2)) {
	                return false;
	            }
	            if (fp2.getDirection() != dir) {
	                return false;
	            }
	            break;
	        case 2:
	            if (fp2.getDirection() != dir) {
	                return false;
	            }
	            break;
	        case 3:
	            if (fp2.getDirection() != dir) {
	                return false;
	            }
	            break;
	
	        case 4:
	        case 5:
	        case 6:
	        case 7:
	        case 8: {
	            // Types 4 to 8 share one comparison: color, then angle, width and height by exact
	            // equality with no tolerance, then the crop rectangle side by side, then the
	            // gradient stops.
	            if (!fp2.getColor().equals(c1)) {
	                return false;
	            }
	            GradientStop[] stops1, stops2;
	            int angle;
	
	            angle = fp1.getAngle();
	
	            double w = fp1.getWidth();
	            double h = fp1.getHeight();
	
	            CropRect rect1 = fp1.getCropRect();
	
	            stops1 = fp1.getGradientStops();
	            if (fp2.getAngle() != angle) {
	                return false;
	            }
	
	            if (fp2.getWidth() != w) {
	                return false;
	            }
	
	            if (fp2.getHeight() != h) {
	                return false;
	            }
	
	            CropRect rect2 = fp2.getCropRect();
	            // A crop rectangle on one side only is a difference; when both are null the sides
	            // are skipped and the stops are still checked.
	            if (rect2 == null ^ rect1 == null) {
	                return false;
	            }
	            if (rect2 != null && rect1 != null) {
	                if (rect2.getLeft() != rect1.getLeft()) {
	                    return false;
	                }
	                if (rect2.getTop() != rect1.getTop()) {
	                    return false;
	                }
	                if (rect2.getRight() != rect1.getRight()) {
	                   return false;
	                }
	                if (rect2.getBottom() != rect1.getBottom()) {
	                    return false;
	                }
	            }
	
	            stops2 = fp2.getGradientStops();
	            if (stops2 == null ^ stops1 == null) {
	                return false;
	            }
	            if (stops2 != null && stops1 != null) {
	                if (stops2.length != stops1.length) {
	                    return false;
	                }
	
	                // Stops are matched by index, so the same stops in another order differ; stop
	                // lists of length 2 and 3 fail at the length check before any color is read.
	                for (int i = 0; i < stops2.length; i++) {
	                    GradientStop stop2 = stops2[i];
	                    GradientStop stop1 = stops1[i];
	
	                    if (!stop2.getColor().equals(stop1.getColor())) {
	                        return false;
	                    }
	                    if (stop2.getPosition() != stop1.getPosition()) {
	                        return false;
	                    }
	                }
	            }
	            break;
	        }
	    }

		return true;
	}

    /**
     * Follows the fill check: two invisible lines match regardless of other fields; visible ones
     * need the same line type, then type 0 compares color, type 1 color, second color and weight,
     * types 2 and 3 only weight, and any other type nothing more.
     */
    public static boolean equalLines(ExtShapeProperties ep1, ExtShapeProperties ep2) {

	    if (ep1 == null && ep2 == null) {
	        return true;
	    }
	    if (ep1 == null ^ ep2 == null) {
	        return false;
	    }
	
	    boolean visible = ep1.isVisible();
	    int lineType = ep1.getLineType();
	    ColorValue c1 = ep1.getColor();
	    ColorValue c2 = ep1.getSecondColor();
	    int w = ep1.getWeight();
	
	    if (ep2.isVisible() != visible) {
	        return false;
	    }
	    if (!visible) {
	        return true;
	    }
	    if (ep2.getLineType() != lineType) {
	        return false;
	    }
	    switch (lineType) {
	        case 0:
	            if (!ep2.getColor().equals(c1)) {
	                return false;
	            }
	            break;
	        case 1:
	            if (!ep2.getColor().equals(c1)) {
	                return false;
	            }
	            if (!ep2.getSecondColor().equals(c2)) {
	                return false;
	            }
	            if (ep2.getWeight() != w) {
	                return false;
	            }
	            break;
	        case 2:
	            if (ep2.getWeight() != w) {
	                return false;
	            }
	            break;
	        case 3:
	            if (ep2.getWeight() != w) {
	                return false;
	            }
	            break;
	    }

		return true;
	}
}
