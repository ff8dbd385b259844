/*
 * Sizes and places the named views of one screen, almost entirely as fractions of the width
 * argument, so the arrangement keeps its proportions across widths. A single static method looks
 * up each view by key, sets its width and height, and then computes its left and top from the size
 * it has just stored. Only the tops of label8 and label7 use height. Every key must be in the map,
 * because get returns null for a missing one and the next vw access throws a NullPointerException.
 */
package pelnetia.tech2R.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_activation{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// scaleAll runs before any explicit size is set, so every view named below ends up with the values
// given here, while views this method never touches keep whatever scaleAll produced.
LayoutBuilder.scaleAll(views);
		views.get("imageview2").vw.setHeight((int)((0.1d) * width));
		views.get("imageview2").vw.setWidth((int)((0.1d) * width));
		// Each setLeft/setTop puts the view's centre at the given fraction, computing left =
		// fraction*width - currentWidth/2, so the size must already be stored. With width 1000
		// this 100-pixel icon gets left 65 - 50 = 15 and top 15. getWidth()/2 is integer division,
		// so an odd size shifts the centre by half a pixel.
		views.get("imageview2").vw.setLeft((int)((0.065d) * width - views.get("imageview2").vw.getWidth()/2));
		views.get("imageview2").vw.setTop((int)((0.065d) * width - views.get("imageview2").vw.getHeight()/2));

		views.get("label1").vw.setHeight((int)((0.13d) * width));
		views.get("label1").vw.setWidth((int)((0.8d) * width));

		views.get("label2").vw.setHeight((int)((0.13d) * width));
		views.get("label2").vw.setWidth((int)((0.8d) * width));

		views.get("label5").vw.setHeight((int)((0.36d) * width));
		views.get("label5").vw.setWidth((int)((0.8d) * width));

		views.get("label3").vw.setHeight((int)((0.13d) * width));
		views.get("label3").vw.setWidth((int)((0.8d) * width));
		views.get("label3").vw.setLeft((int)((0.5d) * width - views.get("label3").vw.getWidth()/2));
		views.get("label3").vw.setTop((int)((0.06d) * width - views.get("label3").vw.getHeight()/2));

		views.get("edittext1").vw.setWidth((int)((0.77d) * width));
		views.get("edittext1").vw.setHeight((int)((0.12d) * width));

		views.get("label4").vw.setHeight((int)((0.17d) * width));
		views.get("label4").vw.setWidth((int)((0.17d) * width));

		views.get("button1").vw.setHeight((int)((0.14d) * width));
		views.get("button1").vw.setWidth((int)((0.55d) * width));

		views.get("button2").vw.setHeight((int)((0.14d) * width));
		views.get("button2").vw.setWidth((int)((0.55d) * width));


	views.get("label1").vw.setLeft((int)(0.5d * width - views.get("label1").vw.getWidth()/2));
	views.get("button1").vw.setLeft((int)(0.5d * width - views.get("button1").vw.getWidth()/2));
	views.get("edittext1").vw.setLeft((int)(0.5d * width - views.get("edittext1").vw.getWidth()/2));
	views.get("label2").vw.setLeft((int)(0.5d * width - views.get("label2").vw.getWidth()/2));

	// For width 1000, label1 is 800 by 130, so left = 500 - 400 = 100 and top = 560 - 65 = 495,
	// which centres it half across and 0.56 widths down.
	views.get("label1").vw.setTop((int)((0.56d) * width - views.get("label1").vw.getHeight()/2));
	views.get("button1").vw.setTop((int)((1.35d) * width - views.get("button1").vw.getHeight()/2));
	views.get("edittext1").vw.setTop((int)((1.15d) * width - views.get("edittext1").vw.getHeight()/2));
	views.get("label2").vw.setTop((int)((1.15d) * width - views.get("label2").vw.getHeight()/2));

	views.get("label4").vw.setLeft((int)((0.1d) * width - views.get("label4").vw.getWidth()/2));
	views.get("label4").vw.setTop((int)((0.25d) * width - views.get("label4").vw.getHeight()/2));

	views.get("button2").vw.setLeft((int)(0.5d * width - views.get("button2").vw.getWidth()/2));
	views.get("button2").vw.setTop((int)((0.36d) * width - views.get("button2").vw.getHeight()/2));
		views.get("imageview1").vw.setHeight((int)((0.1d) * width));
		views.get("imageview1").vw.setWidth((int)((0.1d) * width));
		views.get("imageview1").vw.setLeft((int)((0.935d) * width - views.get("imageview1").vw.getWidth()/2));
		views.get("imageview1").vw.setTop((int)((0.066d) * width - views.get("imageview1").vw.getHeight()/2));

	// A 0.8-wide label centred at 0.4 of the width starts at the left edge: at width 1000, left =
	// 400 - 400 = 0.
	views.get("label5").vw.setLeft((int)((0.4d) * width - views.get("label5").vw.getWidth()/2));
	views.get("label5").vw.setTop((int)((0.18d) * width - views.get("label5").vw.getHeight()/2));

		views.get("label8").vw.setHeight((int)((0.4d) * width));
		views.get("label8").vw.setWidth((int)((0.8d) * width));
		views.get("label8").vw.setLeft((int)((0.5d) * width - views.get("label8").vw.getWidth()/2));
		// This top uses height, not width, so label8 stays vertically centred whatever the aspect
		// ratio: width 1000 and height 1600 give a 400-high label at top 800 - 200 = 600.
		views.get("label8").vw.setTop((int)((0.5d) * height - views.get("label8").vw.getHeight()/2));

		views.get("label7").vw.setHeight((int)((0.07d) * width));
		views.get("label7").vw.setWidth((int)((0.42d) * width));
		views.get("label7").vw.setLeft((int)((0.59d) * width - views.get("label7").vw.getWidth()/2));
		views.get("label7").vw.setTop((int)((0.07d) * height - views.get("label7").vw.getHeight()/2));

		views.get("panel1").vw.setHeight((int)((0.36d) * width));
		views.get("panel1").vw.setWidth((int)((0.8d) * width));
		views.get("panel1").vw.setLeft((int)((0.5d) * width - views.get("panel1").vw.getWidth()/2));
		views.get("panel1").vw.setTop((int)((0.86d) * width - views.get("panel1").vw.getHeight()/2));

}
}
