// The question page's script (QuestionHtmlBuilder's HTML): it works through the page's "Android"
// bridge (QuestionJSInterface) and reveals the answer only once the bridge says it is answered.
function byId(id) { return document.getElementById(id); }
function parseList(json) { try { return JSON.parse(json || '[]') || []; } catch (e) { return []; } }

function showSelected() {
  var picked = parseList(Android.getSelectedOptions());
  document.querySelectorAll('.option').forEach(function (o) {
    o.classList.toggle('selected', picked.indexOf(o.dataset.optionId) >= 0);
  });
}

function showAnswered() {
  if (!Android.isAnswered()) return;
  document.body.classList.add('answered');
  var right = parseList(Android.getCorrectOptions());
  document.querySelectorAll('.option').forEach(function (o) {
    var id = o.dataset.optionId;
    o.classList.toggle('right', right.indexOf(id) >= 0);
    o.classList.toggle('wrong', o.classList.contains('selected') && right.indexOf(id) < 0);
  });
  var field = byId('textField');
  if (field) {
    field.disabled = true;
    if (Android.isNumerical() && Android.isAttempted()) field.classList.add(Android.isRight() ? 'right' : 'wrong');
  }
  var input = byId('useranscontent'), text = Android.getAnsContent();
  if (input && text) input.textContent = text;
}

function selectOption(option) {
  if (Android.isAnswered() || !Android.isSelectable()) return;
  Android.selectOption(option.dataset.optionId);
  showSelected();
  var picked = parseList(Android.getSelectedOptions()).sort(), right = parseList(Android.getCorrectOptions()).sort();
  Android.setRight(picked.length > 0 && picked.join() === right.join());
}

function onKeyBoardUp(field) {
  if (Android.isAnswered()) return;
  Android.setEnteredValue(field.value);
  var value = field.value.replace(/ /g, '').trim().toUpperCase();
  Android.setRight(value !== '' && value === Android.getInputAnswer());
}

// Check Answer: only an attempted question is sent; the bridge answers with checkAnswerCompleted().
function submit(check) {
  if (Android.isAnswered()) {
    showAnswered();
  } else if (Android.isAttempted()) {
    Android.checkAnswer();
  } else {
    Android.showToast(Android.isNumerical() ? 'Enter an answer first' : 'Pick an option first');
  }
}

function checkAnswerCompleted() { showAnswered(); }

function toggleMarkQuestion() {
  Android.toggleMarked();
  var img = document.querySelector('#markIcon img');
  if (img) img.src = img.src.replace(/[^/]*$/, Android.isMarked() ? 'marked_star.svg' : 'star.svg');
}

function changeTime(text) {
  var time = byId('time');
  if (time && text) time.textContent = text;
}

document.addEventListener('DOMContentLoaded', function () {
  showSelected();
  var field = byId('textField');
  if (field) field.value = Android.getEnteredValue() || '';
  showAnswered();
  Android.onLoaded();
});
