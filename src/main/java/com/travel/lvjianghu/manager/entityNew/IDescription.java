/*
 * One description in three text forms (plain, Markdown and HTML), each defaulting to the empty
 * string. It can be stored as a row through BaseEntity and passed between Android components as a
 * Parcelable. The parcel carries only the three texts, so _ID is not transferred and reads back as
 * 0.
 */
package com.travel.lvjianghu.manager.entityNew;

import android.os.Parcel;
import android.os.Parcelable;

public class IDescription extends BaseEntity implements Parcelable {

	private String txtDescription = "";

	private String markdownDescription = "";

	private String htmlDescription = "";

	public String getHtmlDescription() {
		return htmlDescription;
	}

	public String getMarkdownDescription() {
		return markdownDescription;
	}

	public String getTxtDescription() {
		return txtDescription;
	}

	public void setHtmlDescription(String htmlDescription) {
		this.htmlDescription = htmlDescription;
	}

	public void setMarkdownDescription(String markdownDescription) {
		this.markdownDescription = markdownDescription;
	}

	public void setTxtDescription(String txtDescription) {
		this.txtDescription = txtDescription;
	}

	// Parcelable
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the three texts in a fixed order that readFromParcel must mirror.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(txtDescription);
		dest.writeString(markdownDescription);
		dest.writeString(htmlDescription);
	}

	/**
	 * Reads the three strings in the order writeToParcel writes them; a null written string comes
	 * back null, replacing the empty default.
	 */
	public void readFromParcel(Parcel in) {
		txtDescription = in.readString();
		markdownDescription = in.readString();
		htmlDescription = in.readString();
	}

	public static final Parcelable.Creator<IDescription> CREATOR = new Parcelable.Creator<IDescription>() {
		public IDescription[] newArray(int size) {
			return new IDescription[size];
		}

		public IDescription createFromParcel(Parcel in) {
			IDescription p = new IDescription();
			p.readFromParcel(in);
			return p;
		}
	};

}
