-- The grammar database: schema and data, run once when the app first opens its database.
-- Each statement ends with a semicolon at the end of a line.

-- Lessons: id and maintopic name a main topic, subid and subtopic1 a subtopic, subtopic2 a page.
-- cor_id is the practice topic (questopictable.questopic_id) whose hint shows the lesson.
CREATE TABLE lessontable (id TEXT, maintopic TEXT, subid TEXT, subtopic1 TEXT, subtopic2 TEXT, htmldata TEXT, cor_id TEXT);
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '1', 'Noun', 'Common Noun', '<h2>Common Noun</h2><p>A <b>common noun</b> names any person, place or thing of a kind. It begins with a small letter unless it starts a sentence.</p><p>Examples: <i>city, teacher, river, book</i>.</p>', '1');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '1', 'Noun', 'Proper Noun', '<h2>Proper Noun</h2><p>A <b>proper noun</b> names one particular person, place or thing. It always begins with a capital letter.</p><p>Examples: <i>London, Maria, the Nile, Monday</i>.</p>', '1');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '1', 'Noun', 'Countable and Uncountable Nouns', '<h2>Countable and Uncountable Nouns</h2><p>A <b>countable noun</b> has a plural: <i>one apple, two apples</i>. An <b>uncountable noun</b> has no plural and takes a singular verb: <i>water, information, advice</i>.</p><p>Use <i>many</i> with countable nouns and <i>much</i> with uncountable ones.</p>', '2');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '2', 'Pronoun', 'Personal Pronoun', '<h2>Personal Pronoun</h2><p>A <b>personal pronoun</b> stands for a person or thing: <i>I, you, he, she, it, we, they</i> as subjects; <i>me, you, him, her, it, us, them</i> as objects.</p><p>Example: <i>Tom is late. He missed the bus.</i></p>', '3');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '2', 'Pronoun', 'Reflexive Pronoun', '<h2>Reflexive Pronoun</h2><p>A <b>reflexive pronoun</b> ends in <i>-self</i> or <i>-selves</i> and refers back to the subject.</p><p>Example: <i>She taught herself to swim.</i></p>', '3');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '3', 'Verb', 'Action Verb', '<h2>Action Verb</h2><p>An <b>action verb</b> tells what the subject does.</p><p>Examples: <i>run, write, eat, think</i>. <i>The children <b>play</b> in the park.</i></p>', '0');
INSERT INTO lessontable VALUES ('1', 'Parts of Speech', '3', 'Verb', 'Linking Verb', '<h2>Linking Verb</h2><p>A <b>linking verb</b> joins the subject to a word that describes it. The commonest is <i>be</i>; others are <i>seem, become, look, feel</i>.</p><p>Example: <i>The soup <b>smells</b> good.</i></p>', '0');
INSERT INTO lessontable VALUES ('2', 'Articles', '4', 'Articles', 'Indefinite Articles', '<h2>A and An</h2><p><b>A</b> and <b>an</b> go before a singular countable noun that is not specific. Use <i>a</i> before a consonant sound and <i>an</i> before a vowel sound.</p><p>Examples: <i>a car, a university, an apple, an hour</i>.</p>', '4');
INSERT INTO lessontable VALUES ('2', 'Articles', '4', 'Articles', 'The Definite Article', '<h2>The</h2><p><b>The</b> goes before a noun when the reader knows which one is meant, or when there is only one.</p><p>Examples: <i>the sun, the book on the table</i>.</p>', '4');

-- The daily test switch: one row, off on a fresh install ('1' is on).
CREATE TABLE dailytest (dailycheck TEXT);
INSERT INTO dailytest VALUES ('0');

-- Practice and test topics: quesmaintopic / quessubtopic1 / quessubtopic2 lead to questopic_id, the
-- questions' topic_id. id '0' hides a row from Practice; Test orders main topics by idd. Rows with a
-- randid other than '0' are the random test's topics, with their question counts.
CREATE TABLE questopictable (id TEXT, idd TEXT, quesmaintopic TEXT, quessubid TEXT, quessubtopic1 TEXT, quessubid1 TEXT, quessubtopic2 TEXT, questopic_id TEXT, randtopic TEXT, randid TEXT, quescount TEXT);
INSERT INTO questopictable VALUES ('0', '1', 'Random Test', '0', 'Random Test', '0', 'Random Test', '100', '', '0', '0');
INSERT INTO questopictable VALUES ('1', '2', 'Parts of Speech', '1', 'Noun', '1', 'Common and Proper Nouns', '1', 'Common and Proper Nouns', '1', '4');
INSERT INTO questopictable VALUES ('1', '2', 'Parts of Speech', '1', 'Noun', '2', 'Countable and Uncountable Nouns', '2', 'Countable and Uncountable Nouns', '2', '3');
INSERT INTO questopictable VALUES ('1', '2', 'Parts of Speech', '2', 'Pronoun', '0', 'Pronoun', '3', 'Pronouns', '3', '2');
INSERT INTO questopictable VALUES ('2', '3', 'Articles', '3', 'Articles', '0', 'Articles', '4', 'Articles', '4', '3');

-- Questions, read by position: id, uid, topic_id, type, question, text, options, answer. Parts are
-- separated by '$'. TF / MC / FB: text is a statement or hint, options are the buttons, answer is
-- one option. MR / IW: text holds the words to pick from, answer the right words. MF: text holds
-- the four targets, options the four words to place, answer the words in target order. CO: text is
-- the sentence before and after the blanks, options are 3 or 6 buttons, answer fills 1 or 2 blanks.
CREATE TABLE questiontable (id INTEGER PRIMARY KEY, uid TEXT, topic_id TEXT, type TEXT, question TEXT, text TEXT, options TEXT, answer TEXT);
INSERT INTO questiontable VALUES (1, '101', '1', 'TF', 'True or false?', '''London'' is a proper noun.', 'True$False', 'True');
INSERT INTO questiontable VALUES (2, '102', '1', 'MC', 'Choose the proper noun.', '', 'river$city$Paris$teacher', 'Paris');
INSERT INTO questiontable VALUES (3, '103', '1', 'MR', 'Tick every common noun.', 'table$Maria$dog$Monday$chair', '', 'table$dog$chair');
INSERT INTO questiontable VALUES (4, '104', '1', 'FB', 'Fill in the blank.', 'Her ___ is a doctor.', 'mother$mothers', 'mother');
INSERT INTO questiontable VALUES (5, '201', '2', 'MC', 'Is ''water'' countable or uncountable?', '', 'Countable$Uncountable', 'Uncountable');
INSERT INTO questiontable VALUES (6, '202', '2', 'IW', 'Tap the word that is wrong.', 'I$need$some$informations$for$my$trip.', '', 'informations');
INSERT INTO questiontable VALUES (7, '203', '2', 'CO', 'Complete the sentence.', 'There is not much$in the fridge.', 'milk$apples$eggs', 'milk');
INSERT INTO questiontable VALUES (8, '301', '3', 'CO', 'Complete the sentence.', 'Look at those boys!$always late.', 'They$Them$are$is$Their$am', 'They$are');
INSERT INTO questiontable VALUES (9, '302', '3', 'MF', 'Put the object pronouns in the order of the subject pronouns I, you, he, she.', 'me$you$him$her', 'her$me$him$you', 'me$you$him$her');
INSERT INTO questiontable VALUES (10, '401', '4', 'TF', 'True or false?', 'We say ''an hour'' because ''hour'' begins with a vowel sound.', 'True$False', 'True');
INSERT INTO questiontable VALUES (11, '402', '4', 'MC', 'Choose the right article.', 'She is ___ honest woman.', 'a$an$the$no article', 'an');
INSERT INTO questiontable VALUES (12, '403', '4', 'FB', 'Fill in the blank.', '___ sun rises in the east.', 'The$A', 'The');

-- Answers given in tests: the question's uid, the pick, the day (dd/MM/yyyy) and that day's test count.
CREATE TABLE testreview (id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, clickid TEXT, date TEXT, count INTEGER);
