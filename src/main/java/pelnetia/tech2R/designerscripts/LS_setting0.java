/*
 * Runs LayoutBuilder.scaleAll on the whole map, then overrides the size and centre of each named
 * label and image with fractions of width, so those views follow the width while any others keep
 * the scaled result. label1, label2, label5 and label6 are each 0.9 of the width wide and centred
 * at half the width, with vertical centres at 0.45, 0.7, 0.95 and 1.2 widths. Every top here is
 * derived from width, none from height.
 */
package pelnetia.tech2R.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_setting0{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
LayoutBuilder.scaleAll(views);
		views.get("label1").vw.setHeight((int)((0.14d) * width));
		views.get("label1").vw.setWidth((int)((0.9d) * width));

		views.get("label5").vw.setHeight((int)((0.14d) * width));
		views.get("label5").vw.setWidth((int)((0.9d) * width));

		views.get("label4").vw.setHeight((int)((0.17d) * width));
		views.get("label4").vw.setWidth((int)((0.17d) * width));

		views.get("label2").vw.setHeight((int)((0.14d) * width));
		views.get("label2").vw.setWidth((int)((0.9d) * width));

		views.get("imageview1").vw.setHeight((int)((0.1d) * width));
		views.get("imageview1").vw.setWidth((int)((0.1d) * width));


	views.get("label1").vw.setLeft((int)(0.5d * width - views.get("label1").vw.getWidth()/2));
	views.get("label2").vw.setLeft((int)(0.5d * width - views.get("label2").vw.getWidth()/2));
	views.get("imageview1").vw.setLeft((int)((0.065d) * width - views.get("imageview1").vw.getWidth()/2));

	// At width 1000, label1 is 900 by 140, so its top is 450 - 70 = 380 and its bottom 520.
	// label2's top is 700 - 70 = 630, which leaves a 110-pixel gap between them.
	views.get("label1").vw.setTop((int)((0.45d) * width - views.get("label1").vw.getHeight()/2));
	views.get("label2").vw.setTop((int)((0.7d) * width - views.get("label2").vw.getHeight()/2));
	views.get("imageview1").vw.setTop((int)((0.066d) * width - views.get("imageview1").vw.getHeight()/2));

	views.get("label5").vw.setTop((int)((0.95d) * width - views.get("label5").vw.getHeight()/2));
	views.get("label5").vw.setLeft((int)(0.5d * width - views.get("label5").vw.getWidth()/2));
	// A 0.17-wide square centred at 0.1 of the width starts at 0.015 of the width: 100 - 85 = 15
	// at width 1000.
	views.get("label4").vw.setLeft((int)((0.1d) * width - views.get("label4").vw.getWidth()/2));
	views.get("label4").vw.setTop((int)((0.25d) * width - views.get("label4").vw.getHeight()/2));

		views.get("label6").vw.setHeight((int)((0.14d) * width));
		views.get("label6").vw.setWidth((int)((0.9d) * width));
		views.get("label6").vw.setLeft((int)((0.5d) * width - views.get("label6").vw.getWidth()/2));
		views.get("label6").vw.setTop((int)((1.2d) * width - views.get("label6").vw.getHeight()/2));

		views.get("label7").vw.setHeight((int)((0.13d) * width));
		views.get("label7").vw.setWidth((int)((0.8d) * width));
		views.get("label7").vw.setLeft((int)((0.5d) * width - views.get("label7").vw.getWidth()/2));
		views.get("label7").vw.setTop((int)((0.06d) * width - views.get("label7").vw.getHeight()/2));

}
}
