package com.travel.lvjianghu.manager.entityNew;

import java.util.List;

/**
 * The questionnaire question of an activity: its text, the answers and the right one.
 */
public class IQuestion extends BaseEntity {
	private String question;

	private List<String> answers;

	/**
	 * 1-based: 1 is the first of answers.
	 */
	private int rightAnswer;

	public String getQuestion() {
		return question;
	}

	public List<String> getAnswers() {
		return answers;
	}

	public int getRightAnswer() {
		return rightAnswer;
	}
}
