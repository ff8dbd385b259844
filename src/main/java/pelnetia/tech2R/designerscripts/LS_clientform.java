/*
 * Lays out a screen of labels, an input field, a button and three rows that each pair a
 * checkbox-keyed view with a label. Each view's width and height are set as fractions of width,
 * and its centre is then placed at fractional coordinates, again mostly of width. Sizes are
 * assigned in a first block and positions afterwards, because every left/top subtracts half the
 * view's current width/height. Views near the end set size and position together. There is no
 * scaleAll call, and only label8's top depends on height.
 */
package pelnetia.tech2R.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_clientform{

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
		views.get("btn_client").vw.setHeight((int)((0.13d) * width));
		views.get("btn_client").vw.setWidth((int)((0.48d) * width));

		views.get("edittext1").vw.setWidth((int)((0.75d) * width));
		views.get("edittext1").vw.setHeight((int)((0.17d) * width));

		views.get("lbl_out").vw.setHeight((int)((0.13d) * width));
		views.get("lbl_out").vw.setWidth((int)((0.48d) * width));

		views.get("txt_out").vw.setHeight((int)((0.13d) * width));
		views.get("txt_out").vw.setWidth((int)((0.75d) * width));

		views.get("checkbox1").vw.setWidth((int)((0.1d) * width));
		views.get("checkbox1").vw.setHeight((int)((0.1d) * width));

		views.get("checkbox2").vw.setWidth((int)((0.1d) * width));
		views.get("checkbox2").vw.setHeight((int)((0.1d) * width));

		views.get("checkbox3").vw.setWidth((int)((0.1d) * width));
		views.get("checkbox3").vw.setHeight((int)((0.1d) * width));

		views.get("label1").vw.setHeight((int)((0.13d) * width));
		views.get("label1").vw.setWidth((int)((0.53d) * width));

		views.get("label2").vw.setHeight((int)((0.13d) * width));
		views.get("label2").vw.setWidth((int)((0.53d) * width));

		views.get("label3").vw.setHeight((int)((0.13d) * width));
		views.get("label3").vw.setWidth((int)((0.53d) * width));

		views.get("label6").vw.setHeight((int)((0.14d) * width));
		views.get("label6").vw.setWidth((int)((0.77d) * width));

		views.get("label4").vw.setHeight((int)((0.13d) * width));
		views.get("label4").vw.setWidth((int)((0.8d) * width));


	views.get("btn_client").vw.setLeft((int)(0.5d * width - views.get("btn_client").vw.getWidth()/2));
	// At width 1000 the 130-high btn_client has its top at 1320 - 65 = 1255 and its bottom at
	// 1385, so it lies beyond a parent shorter than that.
	views.get("btn_client").vw.setTop((int)((1.32d) * width - views.get("btn_client").vw.getHeight()/2));

	// Different centres combined with different widths bring these two left edges close together:
	// at width 1000, lbl_out starts at 370 - 240 = 130 and txt_out starts at 510 - 375 = 135.
	views.get("lbl_out").vw.setLeft((int)((0.37d) * width - views.get("lbl_out").vw.getWidth()/2));
	views.get("txt_out").vw.setLeft((int)((0.51d) * width - views.get("txt_out").vw.getWidth()/2));
	views.get("edittext1").vw.setLeft((int)(0.5d * width - views.get("edittext1").vw.getWidth()/2));

	views.get("lbl_out").vw.setTop((int)((0.42d) * width - views.get("lbl_out").vw.getHeight()/2));
	views.get("txt_out").vw.setTop((int)((0.55d) * width - views.get("txt_out").vw.getHeight()/2));
	views.get("edittext1").vw.setTop((int)((0.65d) * width - views.get("edittext1").vw.getHeight()/2));

	// The three rows follow one pattern: a 0.1-wide square centred at 0.18 of the width and a
	// 0.53-wide label centred at 0.527 share a vertical centre, and each row sits 0.16 widths
	// below the last (0.77, 0.93, 1.09). At width 1000 the first square spans x 130 to 230, and
	// its label starts at 527 - 265 = 262.
	views.get("checkbox1").vw.setLeft((int)((0.18d) * width - views.get("checkbox1").vw.getWidth()/2));
	views.get("checkbox1").vw.setTop((int)((0.77d) * width - views.get("checkbox1").vw.getHeight()/2));

	views.get("label1").vw.setLeft((int)((0.527d) * width - views.get("label1").vw.getWidth()/2));
	views.get("label1").vw.setTop((int)((0.77d) * width - views.get("label1").vw.getHeight()/2));

	views.get("checkbox2").vw.setLeft((int)((0.18d) * width - views.get("checkbox2").vw.getWidth()/2));
	views.get("checkbox2").vw.setTop((int)((0.93d) * width - views.get("checkbox2").vw.getHeight()/2));

	views.get("label2").vw.setLeft((int)((0.527d) * width - views.get("label2").vw.getWidth()/2));
	views.get("label2").vw.setTop((int)((0.93d) * width - views.get("label2").vw.getHeight()/2));

	views.get("checkbox3").vw.setLeft((int)((0.18d) * width - views.get("checkbox3").vw.getWidth()/2));
	views.get("checkbox3").vw.setTop((int)((1.09d) * width - views.get("checkbox3").vw.getHeight()/2));

	views.get("label3").vw.setLeft((int)((0.527d) * width - views.get("label3").vw.getWidth()/2));
	views.get("label3").vw.setTop((int)((1.09d) * width - views.get("label3").vw.getHeight()/2));
		views.get("imageview2").vw.setHeight((int)((0.1d) * width));
		views.get("imageview2").vw.setWidth((int)((0.1d) * width));
		views.get("imageview2").vw.setLeft((int)((0.935d) * width - views.get("imageview2").vw.getWidth()/2));
		views.get("imageview2").vw.setTop((int)((0.066d) * width - views.get("imageview2").vw.getHeight()/2));

		views.get("label5").vw.setHeight((int)((0.17d) * width));
		views.get("label5").vw.setWidth((int)((0.17d) * width));
		views.get("label5").vw.setLeft((int)((0.1d) * width - views.get("label5").vw.getWidth()/2));
		views.get("label5").vw.setTop((int)((0.25d) * width - views.get("label5").vw.getHeight()/2));

	views.get("label4").vw.setLeft((int)((0.5d) * width - views.get("label4").vw.getWidth()/2));
	views.get("label4").vw.setTop((int)((0.06d) * width - views.get("label4").vw.getHeight()/2));

	// label6 has the same centre as txt_out but is slightly larger (0.77 by 0.14 against 0.75 by
	// 0.13), so it extends a few pixels around it: at width 1000, label6 spans x 125 to 895 and y
	// 480 to 620, while txt_out spans x 135 to 885 and y 485 to 615.
	views.get("label6").vw.setLeft((int)((0.51d) * width - views.get("label6").vw.getWidth()/2));
	views.get("label6").vw.setTop((int)((0.55d) * width - views.get("label6").vw.getHeight()/2));

		views.get("label8").vw.setHeight((int)((0.4d) * width));
		views.get("label8").vw.setWidth((int)((0.8d) * width));
		views.get("label8").vw.setLeft((int)((0.5d) * width - views.get("label8").vw.getWidth()/2));
		// label8 alone is centred vertically on height, so its position follows the screen's
		// height rather than its width.
		views.get("label8").vw.setTop((int)((0.5d) * height - views.get("label8").vw.getHeight()/2));

		views.get("imageview3").vw.setHeight((int)((0.1d) * width));
		views.get("imageview3").vw.setWidth((int)((0.1d) * width));
		views.get("imageview3").vw.setLeft((int)((0.065d) * width - views.get("imageview3").vw.getWidth()/2));
		views.get("imageview3").vw.setTop((int)((0.065d) * width - views.get("imageview3").vw.getHeight()/2));

}
}
