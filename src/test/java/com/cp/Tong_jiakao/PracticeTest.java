/*
 * Walks the practice modes end to end against the question bank set up at launch, reading
 * QuestionInfo's fields directly. It covers chapter practice with progress and redo, sequential
 * order, random draws and review of wrong answers.
 */
package com.cp.Tong_jiakao;

import static org.junit.Assert.*;

import android.view.View;

import com.cp.Tong_jiakao.service.CatalogManager;
import com.cp.Tong_jiakao.service.QuestionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class PracticeTest extends AppTestBase {
	@Test
	public void chapterPracticeRecordsAnswersAndRedoesFinishedSubchapter() throws Exception {
		QuestionInfo screen = practice(0, 0);
		// The first subchapter of the first chapter holds 3 questions.
		assertTrue(screen.txt_title.getText().toString().endsWith("0/3"));
		answer(screen, true);
		screen.findViewById(R.id.but_next).performClick();
		String wrong = screen.question.pk;
		answer(screen, false);
		assertTrue(screen.txt_answer.getText().toString().startsWith("回答错误"));
		// The question just answered wrong is now the first review question of chapter "1".
		assertEquals(wrong, QuestionManager.GetReQuestionByCataLog("1", 0).pk);

		screen.findViewById(R.id.top_back).performClick();
		SubChapterExercise subs = next(screen);
		subs.findViewById(R.id.top_back).performClick();
		ChapterExercise chapters = next(subs);
		String progress = text(row(list(chapters), 0), R.id.text_sub_title);
		// Two of the first chapter's five questions are answered, giving 2/5 and 50%.
		assertTrue(progress, progress.contains("2/5") && progress.contains("50%"));

		screen = practice(0, 0);
		answer(screen, true);
		screen.findViewById(R.id.but_next).performClick();
		// The third answer finishes the 3-question subchapter, so the end message and the redo
		// button appear.
		assertEquals("本组题目已全部做完！", screen.txt_question.getText().toString());
		assertEquals(View.VISIBLE, screen.but_redo.getVisibility());
		screen.but_redo.performClick();
		assertTrue(screen.txt_title.getText().toString().endsWith("0/3"));
		assertEquals(View.VISIBLE, screen.buts[0].getVisibility());
		assertEquals(0, CatalogManager.GetSubCataLogData("1_1").QuestionIsstutySum);
	}

	@Test
	public void sequentialWalksTheBankInSubcatalogOrder() throws Exception {
		QuestionInfo screen = menu(1);
		List<String> walked = new ArrayList<String>();
		// The bank holds nine questions (5 + 4), so nine answers reach 9/9 and the end of the set.
		for (int i = 0; i < 9; i++) {
			walked.add(screen.question.subcatalog);
			assertEquals(screen.question.titleimg.length() > 0, screen.img_title.getVisibility() == View.VISIBLE);
			answer(screen, i % 2 == 0);
			screen.findViewById(R.id.but_next).performClick();
		}
		List<String> sorted = new ArrayList<String>(walked);
		java.util.Collections.sort(sorted);
		// Sorting must leave the list unchanged, so questions come in non-decreasing subcatalog
		// order.
		assertEquals(sorted, walked);
		assertTrue(screen.txt_title.getText().toString().endsWith("9/9"));
		assertNull(screen.question);
	}

	@Test
	public void randomDrawsEachOfTheLastTwo() throws Exception {
		QuestionInfo screen = menu(2);
		// After 7 right answers only two of the nine questions remain. New launches draw from
		// those two until both have appeared, up to 40 tries.
		for (int i = 0; i < 7; i++) {
			answer(screen, true);
			screen.findViewById(R.id.but_next).performClick();
		}
		Set<String> drawn = new HashSet<String>();
		for (int i = 0; i < 40 && drawn.size() < 2; i++) {
			drawn.add(((QuestionInfo) menu(2)).question.pk);
		}
		assertEquals(2, drawn.size());
	}

	@Test
	public void reviewKeepsWrongAnswersUntilAnsweredRight() throws Exception {
		// The first question of the second chapter's second subchapter is answered wrong, giving
		// that chapter one question to review.
		QuestionInfo screen = practice(1, 1);
		String wrong = screen.question.pk;
		answer(screen, false);

		ReviewLibrary library = menu(3);
		assertEquals("0题", text(row(list(library), 0), R.id.text_sub_title));
		assertEquals("1题", text(row(list(library), 1), R.id.text_sub_title));
		// The first pass answers wrong and keeps the count at 1; the second answers right and
		// brings it to 0.
		for (boolean right : new boolean[] { false, true }) {
			click(list(library), 1);
			QuestionInfo review = next(library);
			assertEquals(wrong, review.question.pk);
			answer(review, right);
			review.findViewById(R.id.but_next).performClick();
			// With a single review question, either answer ends the set: a wrong one moves index
			// past it, and a right one leaves the count at 0.
			assertNull(review.question);
			review.findViewById(R.id.top_back).performClick();
			library = next(review);
			assertEquals(right ? "0题" : "1题", text(row(list(library), 1), R.id.text_sub_title));
		}
	}
}
