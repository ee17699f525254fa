/*
 * Eligibility requirements for an activity: a description and a question, each stored in its own
 * row and linked through the _ID foreign key.
 */
package com.travel.lvjianghu.manager.entityNew;

import com.lidroid.xutils.db.annotation.Foreign;

public class IActivityQualification extends BaseEntity {
	@Foreign(foreign = "_ID")
	private IDescription description;
	@Foreign(foreign = "_ID")
	private IQuestion question;

	public IDescription getDescription() {
		return description;
	}

	public IQuestion getQuestion() {
		return question;
	}

	public void setDescription(IDescription description) {
		this.description = description;
	}

	public void setQuestion(IQuestion question) {
		this.question = question;
	}

}
