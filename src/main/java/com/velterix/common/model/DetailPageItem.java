/*
 * Holds the id, label and text of one row on a detail page, plus a header flag. It renders them
 * either as plain "label text" or as HTML with the text underlined.
 */
package com.velterix.common.model;

import android.text.Html;
import android.text.Spanned;

import com.velterix.common.util.Util;

public class DetailPageItem {
	private int id;
	private String label;
	private String text;
	private boolean isHeader = false;

	public DetailPageItem() {

	}

	public DetailPageItem(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setContent(String label, String text) {
		this.label = label;
		this.text = text;
	}

	/**
	 * Both parts pass through Util.formatString, and the text is then wrapped in <u> tags.
	 * Html.fromHtml parses the whole string, so any markup inside label or text is parsed too.
	 */
	public Spanned getContentTextUnderline() {
        return Html.fromHtml(Util.formatString(label) + " <u>" + Util.formatString(text) + "</u>");
	}

	public String getContent() {
        return Util.formatString(label) + " " + Util.formatString(text);
	}

	/**
	 * Sets text to an empty string rather than null, so getContent still returns the label
	 * followed by a space.
	 */
	public void setContent(String label) {
		this.label = label;
		this.text = "";
	}

	public String getLabel() {
		return label;
	}

	public String getText() {
		return text;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}
}
