/*
 * Moves fill, line and shadow settings between drawing property objects and a color chooser
 * control, in both directions. The apply methods read FillProperties, ExtShapeProperties or
 * ShadowProperties and set the chooser's selection type, color, paint and transparency. The read
 * methods do the reverse and write the chooser's state back, unless the properties are locked or
 * the chooser reports UNSET. Solid colors pass through applyColor and currentColor, which store
 * colors found in the color table as type-8 indices; other fills become FillPaint objects through
 * createFillPaint and createLinePaint and come back through createFillProperties and
 * createLineProperties. The protected gradient helpers roughly mirror each other, turning shade
 * type, angle, focus and fill rectangle into paint variation, style and variant codes and back
 * again, while images travel either as an image table index or, without a table, as index -1 plus
 * an attachment.
 */
package com.tf.drawing.util;

import com.tf.common.control.TFColorChooser;
import com.tf.common.imageutil.ImageData;
import com.tf.drawing.ColorTable;
import com.tf.drawing.DefaultColorTable;
import com.tf.drawing.DrawingShape;
import com.tf.drawing.FillTarget;
import com.tf.drawing.FillProperties;
import com.tf.drawing.ColorValue;
import com.tf.drawing.ExtShapeProperties;
import com.tf.drawing.ShadowProperties;
import com.tf.drawing.GradientStop;
import com.tf.drawing.ImageTable;
import com.tf.drawing.StyleContext;
import com.tf.drawing.CropRect;
import com.tf.drawing.SheetContext;
import com.tf.drawing.ResourceHolder;
import com.tf.xcom.control.FillPaint;
import com.tf.xcom.control.GradientFillPaint;
import com.tf.xcom.control.PatternFillPaint;
import com.tf.xcom.control.PictureFillPaint;
import com.tf.xcom.control.TFXColorChooser;
import com.tf.xcom.control.TextureFillPaint;
import com.tf.xcom.gradient.GradientModel;

import java.awt.Color;

public class FillChooserBinder implements FillTarget {
	/**
	 * Selection type for a chooser with no determinate choice. The apply methods set it when the
	 * properties or their key values are missing, and every read method returns without changes
	 * while the chooser reports it.
	 */
	public static final int UNSET = -1;
	
	/**
	 * A null ENABLED gives UNSET and false gives selection 0. When the fill is enabled, the TYPE
	 * property picks the branch: 0 is a solid color, 1 to 8 select 101 and give extended choosers
	 * a paint, and 9 is the style fill. A type outside 0 to 9 leaves the selection as it was.
	 * Opacity is applied last on every path past the null checks, including the UNSET and disabled
	 * ones.
	 */
	public static void applyFill(TFColorChooser chooser, FillProperties fillProps, DrawingShape shape, StyleContext styleContext) {
		if (chooser == null) {
			return;
		}
		
		if (fillProps == null) {
			chooser.setSelectionType(UNSET);
			return;
		}
		
		Boolean drawFill = (Boolean) fillProps.getProperty(FillProperties.ENABLED);
		
		if (drawFill == null) {
			chooser.setSelectionType(UNSET);
		}
		else if (!drawFill) {
			chooser.setSelectionType(0);
		}
		else {
			final Integer fillTypeIndex = (Integer)fillProps.getProperty(FillProperties.TYPE);
			final ColorValue fillColor = (ColorValue)fillProps.getProperty(FillProperties.COLOR);
			
			// Both type and color are required even for non-solid fills, so a texture without a
			// COLOR property shows as UNSET.
			if (fillTypeIndex == null || fillColor == null) {
				chooser.setSelectionType(UNSET);
			}
			else {
				switch (fillTypeIndex) {
				case 0:
					// Solid fill.
					applyColor(chooser, fillColor, shape, styleContext);
					
					// Extended choosers also take the back color.
					if (chooser instanceof TFXColorChooser) {
						// The back color is converted against the shape and set only when present;
						// a plain TFColorChooser has no place for it.
						ColorValue backColor = (ColorValue)fillProps.getProperty(FillProperties.BACK_COLOR);
						if (backColor != null) {
							TFXColorChooser xChooser = (TFXColorChooser)chooser;
							xChooser.setBackColor(backColor.toColor(shape));
						}
					}
					break;
					
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					// Pattern, texture, picture and gradient fills.
					chooser.setSelectionType(101);
					if (chooser instanceof TFXColorChooser) {
						FillPaint paint = createFillPaint(fillProps, shape);
						TFXColorChooser xChooser = (TFXColorChooser)chooser;
						xChooser.setFillPaint(paint);
					}
					break;
					
				case 9:
					// Style fill.
					if (chooser instanceof TFXColorChooser) {
						// Only extended choosers can show a style fill; on a plain chooser this
						// case leaves the selection unchanged.
						applyStyleFill((TFXColorChooser)chooser, styleContext);
					}
					break;
				}
			}
		}
		
		final Double opacity = (Double)fillProps.getProperty(FillProperties.OPACITY);
		applyTransparency(chooser, opacity);
	}
	
	/**
	 * Same flow as applyFill, but for line properties. Only type 0 (solid) and type 1 (a pattern
	 * built by createLinePaint) change the selection; any other type leaves it as it was, and
	 * opacity is still applied.
	 */
	public static void applyLineFill(TFColorChooser chooser, ExtShapeProperties extProps, DrawingShape shape, StyleContext styleContext) {
		if (chooser == null) {
			return;
		}
		
		if (extProps == null) {
			chooser.setSelectionType(UNSET);
			return;
		}
		
		Boolean drawLine = (Boolean)extProps.getProperty(ExtShapeProperties.ENABLED);
		
		if (drawLine == null) {
			chooser.setSelectionType(UNSET);
		}
		else if (!drawLine) {
			chooser.setSelectionType(0);
		}
		else {
			final Integer lineTypeIndex = (Integer)extProps.getProperty(ExtShapeProperties.TYPE);
			final ColorValue lineColor = (ColorValue)extProps.getProperty(ExtShapeProperties.COLOR);
			
			if (lineTypeIndex == null || lineColor == null) {
				chooser.setSelectionType(UNSET);
			}
			else {
				switch (lineTypeIndex) {
				case 0:
					// Solid fill.
					applyColor(chooser, lineColor, shape, styleContext);
					break;
					
				case 1:
					// Pattern fill.
					chooser.setSelectionType(101);
					if (chooser instanceof TFXColorChooser) {
						FillPaint paint = createLinePaint(extProps, shape);
						TFXColorChooser xChooser = (TFXColorChooser)chooser;
						xChooser.setFillPaint(paint);
					}
					break;
				}
			}
		}
		
		final Double opacity = (Double)extProps.getProperty(ExtShapeProperties.OPACITY);
		applyTransparency(chooser, opacity);
	}
	
	/**
	 * Shadows carry only a color, so an enabled shadow always goes through applyColor, and a
	 * missing color gives UNSET.
	 */
	public static void applySolidFill(TFColorChooser chooser, ShadowProperties shadowProps, DrawingShape shape, StyleContext styleContext) {
		if (chooser == null) {
			return;
		}
		
		if (shadowProps == null) {
			chooser.setSelectionType(UNSET);
			return;
		}
		
		Boolean drawShadow = (Boolean)shadowProps.getProperty(ShadowProperties.ENABLED);
		
		if (drawShadow == null) {
			chooser.setSelectionType(UNSET);
		}
		else if (!drawShadow) {
			chooser.setSelectionType(0);
		}
		else {
			final ColorValue shadowColor = (ColorValue)shadowProps.getProperty(ShadowProperties.COLOR);
			if (shadowColor == null) {
				chooser.setSelectionType(UNSET);
			}
			else {
				applyColor(chooser, shadowColor, shape, styleContext);
			}
		}
		
		final Double opacity = (Double)shadowProps.getProperty(ShadowProperties.OPACITY);
		applyTransparency(chooser, opacity);
	}
	
	public static void applyColor(TFColorChooser chooser, ColorValue color, DrawingShape shape, StyleContext styleContext) {
		// resolveColorTable always returns a table, either the style context's own or a fresh
		// default one.
		applyColor(chooser, color, shape, resolveColorTable(styleContext));
	}
	
	/**
	 * Selects a color according to its ColorValue type. Type 8 is an index into the color table:
	 * when it equals the index of the chooser's automatic color, the chooser selects 2 (its
	 * automatic choice), otherwise it selects 1 with the table color. Type 0 is a direct color and
	 * always selects 1. Any other type, such as the packed type 16 used for gradients, leaves the
	 * chooser unchanged.
	 */
	public static void applyColor(TFColorChooser chooser, ColorValue color, DrawingShape shape, ColorTable colorTable) {
		if (chooser == null) {
			return;
		}
		
		if (color == null) {
			chooser.setSelectionType(UNSET);
			return;
		}
		
		switch (color.getType()) {
		case 8:
			// This matters only for direct callers of this overload; the StyleContext overload
			// never passes null.
			if (colorTable == null) {
				colorTable = resolveColorTable(null);
			}
			
			// Example: if the chooser's automatic color sits at index 3 of the table and the
			// stored value is 3, the chooser shows its automatic choice rather than a fixed table
			// color.
			final int automaticIndex = colorTable.indexOf(chooser.getAutomaticColor());
			if (color.getValue() == automaticIndex) {
				// use chooser's color if indices point the same color.
				chooser.setSelectionType(2);
			}
			else {
				// or use specified color.
				chooser.setSelectionType(1);
				chooser.setTableColor(colorTable.colorAt(color.getValue()));
			}
			break;
			
		case 0: {
			final Color realColor;
			if (shape == null) {
				// Without a shape, decode the stored value directly.
				final int rgb = color.getValue();
				// The components go to Color in reverse index order, element 2 as red and element
				// 0 as blue. With a shape, toColor does the conversion instead.
				int[] rgbParts = ColorValue.splitComponents(rgb);
				realColor = new Color(rgbParts[2], rgbParts[1], rgbParts[0]);
			}
			else {
				realColor = color.toColor(shape);
			}
			
			chooser.setSelectionType(1);
			chooser.setSelectedColor(realColor);
			break;
		}
		}
	}
	
	/**
	 * Reads a fill's properties from the chooser.
	 * @param fillProps the properties to update.
	 * @param chooser the chooser to read from.
	 * @param imageTable the image table for paint images, may be null.
	 * @param styleContext the style context for the color table, may be null.
	 */
	public static void readFill(FillProperties fillProps, TFColorChooser chooser, ImageTable imageTable, StyleContext styleContext) {
		if (fillProps == null || chooser == null) {
			return;
		}
		
		// Locked properties are left as they are.
		if (fillProps.isLocked()) {
			return;
		}
		
		// An unset selection changes nothing.
		if (chooser.getSelectionType() == UNSET) {
			return;
		}
		
		// Any selection other than 0 enables the fill, including unknown ones, which the default
		// branch below disables again.
		final boolean drawFill = chooser.getSelectionType() != 0;
		fillProps.setEnabled(drawFill);
		
		if (drawFill) {
			ColorValue fillColor = null;
			
			switch (chooser.getSelectionType()) {
			case 1:
			case 2:
				// currentColor reads the automatic color for selection 2 and the picked color for
				// 1, storing table colors as indices.
				fillColor = currentColor(chooser, styleContext);
				if (fillColor != null) {
					fillProps.setFillType(0);
					fillProps.setColor(fillColor);
				}
				break;
				
			case 101: {
				if (chooser instanceof TFXColorChooser) {
					// Build the properties from the extended chooser's paint.
					TFXColorChooser xChooser = (TFXColorChooser)chooser;
					FillPaint paint = xChooser.getFillPaint();
					// copyFrom takes the transient set built from the paint. Its image is added to
					// imageTable, or kept as an attachment with index -1 when the table is null.
					fillProps.copyFrom(createFillProperties(paint, imageTable));
				}
				break;
			}
			
			case 102:
				// A type-8 color with value 0 and fill type 9 is the form that applyFill treats as
				// a style fill (its case 9), so selection 102 survives a round trip.
				fillColor = new ColorValue(0);
				fillColor.setType(8);
				fillProps.setFillType(9);
				fillProps.setColor(fillColor);
				break;
			
			default:
				// Unknown selection.
				fillProps.setEnabled(false);
				break;
			}
		}
		
		// Opacity is written even when the fill was just disabled. It stays as it was only when
		// the chooser has transparency turned off, because readTransparency then returns null.
		final Double opacity = readTransparency(chooser);
		if (opacity != null) {
			fillProps.setOpacity(opacity);
		}
	}
	
	/**
	 * Mirrors readFill for line properties. There is no style-fill case, so selection 102 disables
	 * the line through the default branch.
	 */
	public static void readLineFill(ExtShapeProperties lineProps, TFColorChooser chooser, ImageTable imageTable, StyleContext styleContext) {
		if (lineProps == null || chooser == null) {
			return;
		}
		
		// Locked properties are left as they are.
		if (lineProps.isLocked()) {
			return;
		}
		
		// An unset selection changes nothing.
		if (chooser.getSelectionType() == UNSET) {
			return;
		}
		
		final boolean drawLine = chooser.getSelectionType() != 0;
		lineProps.setEnabled(drawLine);
		
		if (drawLine) {
			ColorValue lineColor = null;
			
			final int selectionType = chooser.getSelectionType();
			switch (selectionType) {
			case 1:
			case 2:
				lineColor = currentColor(chooser, styleContext);
				if (lineColor != null) {
					lineProps.setFillType(0);
					lineProps.setColor(lineColor);
				}
				break;
				
			case 101: {
				if (chooser instanceof TFXColorChooser) {
					// Build the properties from the extended chooser's paint.
					TFXColorChooser xChooser = (TFXColorChooser)chooser;
					FillPaint paint = xChooser.getFillPaint();
					lineProps.copyFrom(createLineProperties(paint, imageTable));
				}
				break;
			}
			
			default:
				// Unknown selection.
				lineProps.setEnabled(false);
				break;
			}
		}
		
		final Double opacity = readTransparency(chooser);
		if (opacity != null) {
			lineProps.setOpacity(opacity);
		}
	}
	
	/**
	 * Shadows accept only the solid selections 1 and 2; 101, 102 and any other nonzero type
	 * disable the shadow. The color is set without a fill type.
	 */
	public static void readSolidFill(ShadowProperties shadowProps, TFColorChooser chooser, StyleContext styleContext) {
		if (shadowProps == null || chooser == null) {
			return;
		}
		
		// Locked properties are left as they are.
		if (shadowProps.isLocked()) {
			return;
		}
		
		// An unset selection changes nothing.
		if (chooser.getSelectionType() == UNSET) {
			return;
		}
		
		final boolean drawShadow = chooser.getSelectionType() != 0;
		shadowProps.setEnabled(drawShadow);
		
		if (drawShadow) {
			ColorValue fillColor = null;
			
			final int selectionType = chooser.getSelectionType();
			switch (selectionType) {
			case 1:
			case 2:
				fillColor = currentColor(chooser, styleContext);
				if (fillColor != null) {
					shadowProps.setColor(fillColor);
				}
				break;
				
			default:
				// Unknown selection.
				shadowProps.setEnabled(false);
				break;
			}
		}
		
		final Double opacity = readTransparency(chooser);
		if (opacity != null) {
			shadowProps.setOpacity(opacity);
		}
	}
	
	/**
	 * Converts the chooser's current color into a ColorValue. A color present in the resolved
	 * table is stored as a type-8 index so that applyColor can restore it from the table; any
	 * other color is stored as a direct value. Every selection other than 1 and 2 returns null.
	 */
	public static ColorValue currentColor(TFColorChooser chooser, StyleContext styleContext) {
		if (chooser == null) {
			return null;
		}
		
		final int selectionType = chooser.getSelectionType();
		int color = chooser.getSelectedRgb();
		// Selection 2 is the chooser's automatic choice, so its current automatic color replaces
		// the picked RGB.
		if (selectionType == 2) {
			color = chooser.getAutomaticColor();
		}
		
		final ColorTable colorTable = resolveColorTable(styleContext);
		
		ColorValue colorValue = null;
		
		switch (chooser.getSelectionType()) {
		case 1:
		case 2:
			// Colors found in the color table are stored as indices.
			if (colorTable.contains(color)) {
				colorValue = new ColorValue(0);
				colorValue.setType(8);
				colorValue.setValue(colorTable.indexOf(color));
			}
			else {
				colorValue = new ColorValue(color);
			}
			break;
		}
		
		return colorValue;
	}
	
	/**
	 * Creates a fill paint from the fill property and shape.
	 * @param fillProps
	 * @param shape
	 * @return the paint, or null if none can be created.
	 */
	public static final FillPaint createFillPaint(FillProperties fillProps, DrawingShape shape) {
		// Both arguments are required: the shape is needed for color conversion and for finding
		// the sheet's image table.
		if (fillProps == null || shape == null) {
			return null;
		}
		
		// Without a fill type there is nothing to paint.
		final Integer fillTypeIndex = (Integer)fillProps.getProperty(FillProperties.TYPE);
		if (fillTypeIndex == null) {
			return null;
		}
		
		FillPaint paint = null;
		
		final ColorValue color = (ColorValue)fillProps.getProperty(FillProperties.COLOR);
		final ColorValue backColor = (ColorValue)fillProps.getProperty(FillProperties.BACK_COLOR);
		final ImageData image = resolveImage(fillProps, shape);
		
		// The switch uses getFillType(), while the null check above reads the TYPE property. Types
		// 0 and 9 return null, since solid and style fills have no paint here.
		final int fillType = fillProps.getFillType();
		switch (fillType) {
		case 1:
			// pattern.
			if (color != null && backColor != null) {
				final Color awtColor = color.toColor(shape);
				final Color awtBackColor = backColor.toColor(shape);
				// A pattern needs both colors, both converted to AWT colors, and its image; if any
				// one is missing, the result is null.
				if (image != null && awtColor != null && awtBackColor != null) {
					paint = new PatternFillPaint(image, awtColor, awtBackColor);
				}
			}
			break;
			
		case 2:
			// texture.
			if (image != null) {
				paint = new TextureFillPaint(image);
			}
			break;
			
		case 3:
			// picture.
			if (image != null) {
				paint = new PictureFillPaint(image);
			}
			break;
			
		case 4:
		case 5:
		case 6:
		case 7:
		case 8: {
			// gradient.
			final GradientFillPaint gradientPaint = new GradientFillPaint();
			
			// getFillStyleCode never returns null for non-null properties, so the variation here
			// is always 1 or 2, decided by the 8 bit of the shade type.
			final Integer gradientType = getFillStyleCode(fillProps);
			// getFillTypeCode gives null for fill types 4 and 8, and for type-7 angles that do not
			// round to -135, -90, -45 or 0; the style then stays at the paint's default.
			final Integer gradientStyle = getFillTypeCode(fillProps);
			final Integer variant = getGradientVariantCode(fillProps);
			
			Color startColor = null;
			Color endColor = null;
			
			if (color != null) {
				startColor = color.toColor(shape);
			}
			
			// Without a variation the paint keeps its defaults.
			if (gradientType != null) {
				gradientPaint.setVariation(gradientType.intValue()); 
				
				if (gradientStyle != null) {
					gradientPaint.setStyle(gradientStyle.intValue());
				}
				
				if (variant != null) {
					gradientPaint.setVariant(variant);
				}
				
				if (startColor != null) {
					gradientPaint.setStartColor(startColor);
				}
				
				switch (gradientType) {
				case 1:
					// One color: brightness.
					final Integer brightnessCode = getBrightnessCode(fillProps);
					if (brightnessCode != null) {
						// The code is on a 0 to 100 scale and dividing by 50 gives 0 to 2. The
						// default 25 becomes 0.5, and a distance-to-black code of 75 becomes 1.5.
						gradientPaint.setBrightness(brightnessCode.floatValue() / 50f);
					}
					break;
				case 2:
					// Two colors: end color.
					if (backColor != null) {
						endColor = backColor.toColor(shape);
					}
					// With no back color the end color is set to null rather than left at the
					// paint's default.
					gradientPaint.setEndColor(endColor);
					break;
				}
			}
			
			paint = gradientPaint;
			break;
		}
		}
		
		return paint;
	}
	
	/**
	 * Creates a fill property from the fill paint.
	 * @param paint
	 * @return
	 */
	public static final FillProperties createFillProperties(FillPaint paint) {
		return createFillProperties(paint, null);
	}
	
	/**
	 * Creates a fill property from the fill paint.
	 * @param paint the paint to convert.
	 * @param imageTable the table to store paint images in, may be null.
	 * @return
	 */
	public static final FillProperties createFillProperties(FillPaint paint, ImageTable imageTable) {
		// Builds a transient, initially empty property set from a paint. Values are gathered into
		// locals for each paint type, and only non-null ones are written, so setters are skipped
		// for anything that type does not supply. The paint type must match the class: a type-0
		// paint that is not a GradientFillPaint sets nothing.
		if (paint == null) {
			return null;
		}
		
		final FillProperties properties = new FillProperties(false);
		properties.setTransient(true);
		
		Integer fillTypeCode = null;
		ColorValue color = null;
		ColorValue secondaryColor = null;
		Double gradientAngle = null;
		Double gradientFocus = null;
		CropRect gradientRect = null;
		Integer gradientShadeCode = null;
		GradientStop[] gradientStops = null;
		Integer imageMode = null;
		
		switch (paint.getPaintType()) {
		case 0:
			if (paint instanceof GradientFillPaint) {
				final GradientFillPaint gradientPaint = (GradientFillPaint)paint;
				
				// For gradients, the fill type comes from the style (1 to 4 give 7, 5 and 6 keep
				// their numbers). The main color is the start color, and the back color holds
				// either the packed brightness or the end color, depending on the variation.
				fillTypeCode = getGradientStyleCode(gradientPaint);
				color = wrapGradientColor(gradientPaint);
				secondaryColor = gradientStartColor(gradientPaint);
				gradientAngle = gradientAngle(gradientPaint);
				gradientFocus = gradientFocus(gradientPaint);
				gradientRect = gradientRect(gradientPaint);
				gradientShadeCode = gradientShadeCode(gradientPaint);
				gradientStops = null;
			}
			break;
			
		case 1:
			if (paint instanceof TextureFillPaint) {
				final TextureFillPaint texturePaint = (TextureFillPaint)paint;
				
				fillTypeCode = new Integer(2);
				color = new ColorValue(texturePaint.getForeColor());
				secondaryColor = new ColorValue(texturePaint.getBackColor());
				// storeImage writes the image index into the properties itself.
				storeImage(texturePaint.getImage(), properties, imageTable);
			}
			break;
			
		case 2:
			if (paint instanceof PatternFillPaint) {
				final PatternFillPaint patternPaint = (PatternFillPaint)paint;
				
				fillTypeCode = new Integer(1);
				color = new ColorValue(patternPaint.getForeColor());
				secondaryColor = new ColorValue(patternPaint.getBackColor());
				storeImage(patternPaint.getImage(), properties, imageTable);
			}
			break;
			
		case 3:
			if (paint instanceof PictureFillPaint) {
				final PictureFillPaint pictPaint = (PictureFillPaint)paint;
				
				fillTypeCode = new Integer(3);
				color = new ColorValue(pictPaint.getForeColor());
				secondaryColor = new ColorValue(pictPaint.getBackColor());
				storeImage(pictPaint.getImage(), properties, imageTable);
			}
			break;
		}
		
		if (fillTypeCode != null) {
			properties.setFillType(fillTypeCode.intValue());
		}
		if (color != null) {
			properties.setColor(color);
		}
		if (secondaryColor != null) {
			properties.setBackColor(secondaryColor);
		}
		if (gradientAngle != null) {
			properties.setAngle(gradientAngle.doubleValue());
		}
		if (gradientFocus != null) {
			properties.setFocus(gradientFocus.doubleValue());
		}
		if (gradientRect != null) {
			properties.setFillRect(gradientRect);
		}
		if (gradientShadeCode != null) {
			properties.setShadeType(gradientShadeCode.intValue());
		}
		if (gradientStops != null) {
			properties.setGradientStops(gradientStops);
		}
		if (imageMode != null) {
			properties.setImageIndex(imageMode.intValue());
		}
		
		// A set with nothing in it, for example from a paint whose type and class do not match, is
		// returned disabled rather than as null.
		properties.setEnabled(!properties.isEmpty());
		
		return properties;
	}
	
	/**
	 * Creates a line paint from the line property and shape.
	 * @param extProps
	 * @param shape
	 * @return the paint, or null if none can be created.
	 */
	public static final FillPaint createLinePaint(ExtShapeProperties extProps, DrawingShape shape) {
		// Only pattern type 1 produces a paint, under the same conditions as the pattern case of
		// createFillPaint. Here the TYPE property itself drives the switch.
		if (extProps == null || shape == null) {
			return null;
		}
		
		FillPaint paint = null;
		
		final Integer typeIndex = (Integer)extProps.getProperty(ExtShapeProperties.TYPE);
		if (typeIndex == null) {
			return null;
		}
		
		final ColorValue color = (ColorValue)extProps.getProperty(ExtShapeProperties.COLOR);
		final ColorValue backColor = (ColorValue)extProps.getProperty(ExtShapeProperties.BACK_COLOR);
		final ImageData image = resolveImage(extProps, shape);
		
		switch (typeIndex) {
		case 1:
			// pattern.
			if (color != null && backColor != null) {
				final Color awtColor = color.toColor(shape);
				final Color awtBackColor = backColor.toColor(shape);
				if (image != null && awtColor != null && awtBackColor != null) {
					paint = new PatternFillPaint(image, awtColor, awtBackColor);
				}
			}
			break;
		}
		
		return paint;
	}
	
	public static final ExtShapeProperties createLineProperties(FillPaint paint) {
		return createLineProperties(paint, null);
	}
	
	/**
	 * Only a paint of type 2 that is a PatternFillPaint fills the set; any other paint gives an
	 * empty, disabled set.
	 */
	public static final ExtShapeProperties createLineProperties(FillPaint paint, ImageTable imageTable) {
		if (paint == null) {
			return null;
		}
		
		final ExtShapeProperties properties = new ExtShapeProperties(false);
		properties.setTransient(true);
		
		Integer fillTypeCode = null;
		ColorValue color = null;
		ColorValue secondaryColor = null;
		Integer imageMode = null;
		
		switch (paint.getPaintType()) {
		case 2:
			if (paint instanceof PatternFillPaint) {
				final PatternFillPaint patternPaint = (PatternFillPaint)paint;
				
				fillTypeCode = new Integer(1);
				color = new ColorValue(patternPaint.getForeColor());
				secondaryColor = new ColorValue(patternPaint.getBackColor());
				storeImage(patternPaint.getImage(), properties, imageTable);
			}
			break;
		}
		
		if (fillTypeCode != null) {
			properties.setFillType(fillTypeCode.intValue());
		}
		if (color != null) {
			properties.setColor(color);
		}
		if (secondaryColor != null) {
			properties.setBackColor(secondaryColor);
		}
		if (imageMode != null) {
			properties.setImageIndex(imageMode.intValue());
		}
		
		properties.setEnabled(!properties.isEmpty());
		
		return properties;
	}
	
	/**
	 * Returns the gradient variation of a fill property.
	 * @param fillProps
	 * @return 1 if the shade type has the 8 bit set, otherwise 2;
	 * null if the parameter is null.
	 */
	protected static final Integer getFillStyleCode(FillProperties fillProps) {
		if (fillProps == null) {
			return null;
		}
		
		final int shadeType = fillProps.getShadeType();
		Integer variation = null;
		
		// gradientShadeCode writes two codes of which only the one for variation 1 has the 8 bit
		// set, so this reads them back as 1 and 2.
		if ((shadeType & 8) != 0) {
			variation = new Integer(1);
		}
		else {
			variation = new Integer(2);
		}
		
		return variation;
	}
	
	/**
	 * Returns the one-color brightness on a 0 to 100 scale. It defaults to 25 when there is no
	 * type-16 back color, or when the direction bits are neither 0x100 nor 0x200. Example: the
	 * value 0x8001F0 has direction 0x100 and brightness byte 128, giving round(128 × 50 / 255) =
	 * 25; with direction 0x200 the same byte gives 100 − 25 = 75.
	 */
	protected static final Integer getBrightnessCode(FillProperties fillProps) {
		Integer brightnessCode = new Integer(25);
		
		// A one-color back color keeps the direction in bits 8-11
		// and the brightness in bits 16-23.
		if (fillProps != null) {
			final ColorValue backColor = fillProps.getBackColor();
			if (backColor != null && backColor.getType() == 16) {
				final int rgba = backColor.getValue();
				final int direction = 0x00000F00 & rgba;
				final int brightness = (int)Math.round(((rgba & 0x00FF0000) >> 16) * 50.0 / 255.0);
					
				switch (direction) {
				case 0x00000100:
					// 'brightness' distance to white.
					brightnessCode = new Integer(brightness);
					break;
					
				case 0x00000200:
					// 'brightness' distance to black.
					brightnessCode = new Integer(100 - brightness);
					break;
				}
			}
		}
		
		return brightnessCode;
	}
	
	/**
	 * Fill types 5 and 6 map to themselves. Type 7 rounds angle/45, so -135, -90, -45 and 0 give
	 * 3, 2, 4 and 1, which are the angles gradientAngle writes for those styles. Angles rounding
	 * to any other step, such as 45 or 90, and all other fill types give null.
	 */
	protected static final Integer getFillTypeCode(FillProperties fillProps) {
		if (fillProps == null) {
			return null;
		}
		
		final int fillType = fillProps.getFillType();
		final double angle = fillProps.getAngle();
		Integer styleCode = null;
		
		switch (fillType) {
		case 5:
			styleCode = new Integer(5);
			break;
		case 6:
			styleCode = new Integer(6);
			break;
		case 7:
			// The angle is taken in steps of 45 degrees.
			switch ((int)Math.round(angle / 45.0)) {
			case -3:
				styleCode = new Integer(3);
				break;
			case -2:
				styleCode = new Integer(2);
				break;
			case -1:
				styleCode = new Integer(4);
				break;
			case 0:
				styleCode = new Integer(1);
				break;
			}
			break;
		}
		
		return styleCode;
	}
	
	/**
	 * Picks variant 7 to 10 from the focus for styles 1 to 4 and 6, or from the fill rectangle for
	 * style 5. The focus is rounded in steps of 50, so -50, 0, 50 and 100 give -1, 0, 1 and 2. For
	 * example, focus 100 with style 1 gives 7, matching gradientFocus, which writes 100 for style
	 * 1 variant 7. A focus step outside -1 to 2 gives null.
	 */
	protected static final Integer getGradientVariantCode(FillProperties fillProps) {
		if (fillProps == null) {
			return null;
		}
		
		Integer typeCode = getFillTypeCode(fillProps);
		if (typeCode == null) {
			return null;
		}
		
		final int fillType = typeCode.intValue();
		final double rate = fillProps.getFocus();
		final int focusVertical = (int)Math.round(rate / 50.0);
		
		Integer variantCode = null;
		
		switch (fillType) {
		case 1:
			switch (focusVertical) {
			case -1:
				variantCode = new Integer(10); 
				break;
			case 0:
				variantCode = new Integer(8);
				break;
			case 1:
				variantCode = new Integer(9);
				break;
			case 2:
				variantCode = new Integer(7);
				break;
			}
			break;
			
		case 2:
		case 3:
		case 6:
			switch (focusVertical) {
			case -1:
				variantCode = new Integer(9); 
				break;
			case 0:
				variantCode = new Integer(8);
				break;
			case 1:
				variantCode = new Integer(10);
				break;
			case 2:
				variantCode = new Integer(7);
				break;
			}
			break;
			
		case 4:
			switch (focusVertical) {
			case -1:
				variantCode = new Integer(9);
				break;
			case 0:
				variantCode = new Integer(7);
				break;
			case 1:
				variantCode = new Integer(10);
				break;
			case 2:
				variantCode = new Integer(8);
				break;
			}
			break;
			
		case 5: {
			// The variant follows the corner the fill rectangle is collapsed to.
			final CropRect cropRect = fillProps.getFillRect();
			// Each edge is rounded to a whole number, and only the combinations below, with every
			// edge 0 or 1, give a variant. A rectangle of 0.5 on every edge rounds up to 1
			// everywhere and so reads as variant 10.
			final int left = (int)Math.round(cropRect.getLeft());
			final int top = (int)Math.round(cropRect.getTop());
			final int right = (int)Math.round(cropRect.getRight());
			final int bottom = (int)Math.round(cropRect.getBottom());
			
			if (top == 0 && bottom == 0) {
				if (left == 0 && right == 0) {
					variantCode = new Integer(7);
				}
				else if (left == 1 && right == 1) {
					variantCode = new Integer(8);
				}
			}
			else if (top == 1 && bottom == 1) {
				if (left == 0 && right == 0) {
					variantCode = new Integer(9);
				}
				else if (left == 1 && right == 1) {
					variantCode = new Integer(10);
				}
			}
			break;
		}
		}
		
		return variantCode;
	}
	
	/**
	 * The four styles 1 to 4 all become fill type 7, with their direction carried by
	 * gradientAngle; 5 and 6 keep their numbers, and any other style gives null.
	 */
	protected static final Integer getGradientStyleCode(GradientFillPaint gradientPaint) {
		if (gradientPaint == null) {
			return null;
		}
		
		final int gradientStyle = gradientPaint.getStyle();
		Integer gradientStyleCode = null;
		
		switch (gradientStyle) {
		case 1:
		case 2:
		case 3:
		case 4:
			gradientStyleCode = new Integer(7);
			break;
		case 5:
			gradientStyleCode = new Integer(5);
			break;
		case 6:
			gradientStyleCode = new Integer(6);
			break;
		}
		
		return gradientStyleCode;
	}
	
	protected static final ColorValue wrapGradientColor(GradientModel paint) {
		return new ColorValue(paint.getStartColor());
	}
	
	/**
	 * For variation 1, packs the brightness into a type-16 color that getBrightnessCode reads
	 * back. Below 1 it stores the distance to white with flag 0x100; otherwise it stores 2 minus
	 * the brightness with flag 0x200. The amount goes in bits 16 to 23, above fixed low bits 0xF0.
	 * Example: 0.5 gives round(0.5 × 255) = 128, so 0x8001F0, and 1.5 gives 0x8002F0. Variation 2
	 * returns the end color, and others give null.
	 */
	protected static final ColorValue gradientStartColor(GradientFillPaint gradientPaint) {
		if (gradientPaint == null) {
			return null;
		}
		
		final int variation = gradientPaint.getVariation();
		ColorValue color = null;
		
		switch (variation) {
		case 1: {
			int packed = 0x000000F0;
			float brightness = gradientPaint.getBrightness();
			if (brightness < 1f) {
				packed |= (0x00000100); // Distance to white.
			}
			else {
				packed |= (0x00000200); // Distance to black.
				brightness = 2.0f - brightness;
			}
			
			packed |= (Math.round(brightness * 0xFF) << 16);
			color = new ColorValue(0);
			color.setType(16);
			color.setValue(packed);
			break;
		}
		case 2:
			color = new ColorValue(gradientPaint.getEndColor());
			break;
		}
		
		return color;
	}
	
	/**
	 * Maps variations 1 and 2 to two fixed shade type codes. Other variations give null, and the
	 * shade type is then left unset.
	 */
	protected static final Integer gradientShadeCode(GradientFillPaint gradientPaint) {
		if (gradientPaint == null) {
			return null;
		}
		
		final int colorCount = gradientPaint.getVariation();
		Integer colorCountCode = null;
		
		switch (colorCount) {
		case 1:
			colorCountCode = new Integer(1073741835);
			break;
		case 2:
			colorCountCode = new Integer(1073741827);
			break;
		}
		
		return colorCountCode;
	}
	
	/**
	 * Style 1 is 0, 2 is -90, 3 is -135 and 4 is -45, the values getFillTypeCode turns back into
	 * those styles. Styles 5 and 6 also get -135, but on the way back their fill type alone
	 * decides the style.
	 */
	protected static final Double gradientAngle(GradientFillPaint gradientPaint) {
		if (gradientPaint == null) {
			return null;
		}
		
		final int gradientStyle = gradientPaint.getStyle();
		Double angle = null;
		
		switch (gradientStyle) {
		case 1:
			angle = new Double(0.0);
			break;
		case 2:
			angle = new Double(-90.0);
			break;
		case 3:
			angle = new Double(-135.0);
			break;
		case 4:
			angle = new Double(-45.0);
			break;
		case 5:
		case 6:
			angle = new Double(-135.0);
			break;
		}
		
		return angle;
	}
	
	/**
	 * Reverses the focus branch of getGradientVariantCode. For example, style 2 variant 9 gives
	 * -50, which rounds back to step -1 and variant 9. Style 5 always gets 100, since its variant
	 * travels in the fill rectangle; unmatched styles or variants give null, so no focus is set.
	 */
	protected static final Double gradientFocus(GradientFillPaint gradientPaint) {
		if (gradientPaint == null) {
			return null;
		}
		
		final int style = gradientPaint.getStyle();
		final int variant = gradientPaint.getVariant();
		Double focus = null;
		
		switch (style) {
		case 1:
			switch (variant) {
			case 7:
				focus = new Double(100.0);
				break;
			case 8:
				focus = new Double(0.0);
				break;
			case 9:
				focus = new Double(50.0);
				break;
			case 10:
				focus = new Double(-50.0);
				break;
			}
			break;
		case 2:
		case 3:
		case 6:
			switch (variant) {
			case 7:
				focus = new Double(100.0);
				break;
			case 8:
				focus = new Double(0.0);
				break;
			case 9:
				focus = new Double(-50.0);
				break;
			case 10:
				focus = new Double(50.0);
				break;
			}
			break;
		case 4:
			switch (variant) {
			case 7:
				focus = new Double(0.0);
				break;
			case 8:
				focus = new Double(100.0);
				break;
			case 9:
				focus = new Double(-50.0);
				break;
			case 10:
				focus = new Double(50.0);
				break;
			}
			break;
		case 5:
			focus = new Double(100.0);
			break;
		}
		
		return focus;
	}
	
	/**
	 * Styles 1 to 4 and 6 get a rectangle of 0.5 on every edge. Style 5 gets a rectangle whose
	 * edges are each 0 or 1, chosen by the variant; other styles and variants give null.
	 */
	protected static final CropRect gradientRect(GradientFillPaint gradientPaint) {
		if (gradientPaint == null) {
			return null;
		}
		
		final int gradientType = gradientPaint.getStyle();
		CropRect rect = null;
		
		switch (gradientType) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 6:
			rect = new CropRect(0.5, 0.5, 0.5, 0.5);
			break;
		case 5:
			int gradientVariant = gradientPaint.getVariant();
			switch (gradientVariant) {
			case 7:
				rect = new CropRect(0.0, 0.0, 0.0, 0.0);
				break;
			case 8:
				rect = new CropRect(1.0, 0.0, 1.0, 0.0);
				break;
			case 9:
				rect = new CropRect(0.0, 1.0, 0.0, 1.0);
				break;
			case 10:
				rect = new CropRect(1.0, 1.0, 1.0, 1.0);
				break;
			}
			break;
		}
		
		return rect;
	}
	
	/**
	 * Selection 0 is the no-fill state, which the read methods turn into enabled false.
	 */
	public static void markNoFill(TFColorChooser chooser) {
		if (chooser == null) {
			return;
		}
		
		chooser.setSelectionType(0);
	}
	
	/**
	 * Shows the style shape's fill first, then selects 102 in the fill panel, so the panel ends on
	 * 102 after applyFill has set its own selection. Without a style context nothing happens at
	 * all, not even the 102 selection.
	 */
	public static void applyStyleFill(TFXColorChooser chooser, StyleContext styleContext) {
		if (chooser == null || styleContext == null) {
			return;
		}
		
		// Take the fill of the style shape, if there is one.
		final SheetContext sheetContext = styleContext.getSheetContext();
		if (sheetContext != null) {
			final DrawingShape shape = sheetContext.getStyleShape();
			if (shape != null) {
				final FillProperties fillProps = shape.getFillProperties();
				if (fillProps != null) {
					applyFill(chooser, fillProps, shape, styleContext);
				}
			}
		}
		
		// Select the style fill.
		chooser.getFillPanel().setSelectedFill(102);
	}
	
	/**
	 * Only choosers with transparency turned on are touched; a null opacity resets them to 0
	 * percent.
	 */
	public static void applyTransparency(TFColorChooser chooser, Double opacity) {
		if (chooser == null) {
			return;
		}
		
		if (chooser.isTransparencyEnabled()) {
			if (opacity != null) {
				chooser.setTransparency(toTransparencyPercent(opacity));
			}
			else {
				// With no stored value the chooser shows the default opacity of 1.0, which is 0.
				chooser.setTransparency(0);
			}
		}
	}
	
	/**
	 * Converts an opacity from 0 to 1 into a transparency percent rounded to a whole number: 0.75
	 * gives 25, and 0.333 gives round(66.7) = 67.
	 */
	public static Integer toTransparencyPercent(Double opacity) {
		if (opacity == null) {
			return null;
		}
		
		final double div = 1 - opacity.doubleValue();
		final double multi = Math.round(div * 100);
		
		return new Integer((int)multi);
	}
	
	/**
	 * Reverses toTransparencyPercent: 25 gives 0.75, and whole-percent rounding loses detail, so
	 * 0.333 comes back as 0.33. It returns null when transparency is turned off, which the read
	 * methods take as keeping the stored opacity.
	 */
	public static Double readTransparency(TFColorChooser chooser) {
		if (chooser == null) {
			return null;
		}
		
		if (chooser.isTransparencyEnabled()) {
			final int transpInt = chooser.getTransparency();
			return new Double((100.0 - transpInt) / 100.0);
		}
		
		return null;
	}
	
	/**
	 * Resolves the color table of the style context or
	 * creates a default color table.
	 * @return a color table.
	 */
	private static ColorTable resolveColorTable(StyleContext styleContext) {
		// Without a table in the context, each call builds a new default table, so the indices
		// currentColor writes then refer to default-table positions.
		if (styleContext != null && styleContext.getColorTable() != null) {
			return styleContext.getColorTable();
		}
		
		return new DefaultColorTable();
	}
	
	/**
	 * A negative IMAGE index means the image is held as an attachment, the form storeImage uses
	 * when no table is given. A non-negative index is looked up in the image table of the shape's
	 * sheet, so the shape must be non-null on that path. The result is null when the index, sheet
	 * context, resource holder or table is missing.
	 */
	private static ImageData resolveImage(FillProperties fillProps, DrawingShape shape) {
		if (fillProps == null) {
			return null;
		}
		
		Integer imageIndex = (Integer)fillProps.getProperty(FillProperties.IMAGE);
		if (imageIndex == null) {
			return null;
		}
		
		ImageData image = null;
		
		if (imageIndex < 0) {
			// If the image index is negative, pull out the image from the property.
			image = (ImageData)fillProps.getAttachment(FillProperties.IMAGE);
		}
		else {
			ImageTable imageTable = null;
			
			// Otherwise, find the image in the image table of the shape's sheet.
			SheetContext sheetContext = shape.getSheetContext();
			if (sheetContext != null) {
				ResourceHolder resourceHolder = sheetContext.getResourceHolder();
				if (resourceHolder != null) {
					imageTable = resourceHolder.getImageTable();
				}
			}
			
			if (imageTable != null) {
				image = imageTable.getImage(imageIndex.intValue());
			}
		}
		
		return image;
	}
	
	/**
	 * Same lookup as the fill overload, reading the IMAGE property and attachment of line
	 * properties.
	 */
	private static ImageData resolveImage(ExtShapeProperties extProps, DrawingShape shape) {
		if (extProps == null) {
			return null;
		}
		
		Integer imageIndex = (Integer)extProps.getProperty(ExtShapeProperties.IMAGE);
		if (imageIndex == null) {
			return null;
		}
		
		ImageData image = null;
		
		if (imageIndex < 0) {
			// If the image index is negative, pull out the image from the property.
			image = (ImageData)extProps.getAttachment(ExtShapeProperties.IMAGE);
		}
		else {
			ImageTable imageTable = null;
			
			// Otherwise, find the image in the image table of the shape's sheet.
			SheetContext sheetContext = shape.getSheetContext();
			if (sheetContext != null) {
				ResourceHolder resourceHolder = sheetContext.getResourceHolder();
				if (resourceHolder != null) {
					imageTable = resourceHolder.getImageTable();
				}
			}
			
			if (imageTable != null) {
				image = imageTable.getImage(imageIndex.intValue());
			}
		}
		
		return image;
	}
	
	/**
	 * With a table, the image is added and the index that addImage returns is stored. Without one,
	 * the index becomes -1 and the image is attached, the form resolveImage reads through its
	 * negative-index branch. A null image or null properties leave everything as it was.
	 */
	private static void storeImage(ImageData image, FillProperties fillProps, ImageTable imageTable) {
		if (image == null || fillProps == null) {
			return;
		}
		
		if (imageTable != null) {
			fillProps.setImageIndex(imageTable.addImage(image));
		}
		else {
			fillProps.setImageIndex(-1);
			fillProps.setAttachment(FillProperties.IMAGE, image);
		}
	}
	
	/**
	 * Same storage rule as the fill overload, applied to line properties.
	 */
	private static void storeImage(ImageData image, ExtShapeProperties extProps, ImageTable imageTable) {
		if (image == null || extProps == null) {
			return;
		}
		
		if (imageTable != null) {
			extProps.setImageIndex(imageTable.addImage(image));
		}
		else {
			extProps.setImageIndex(-1);
			extProps.setAttachment(ExtShapeProperties.IMAGE, image);
		}
	}
}
