// Past-year test and bookmark pages (after js/question.js): the user's note, and the time spent.
function publishNote() {
  var q = {};
  try { q = JSON.parse(Android.questionJSON() || '{}') || {}; } catch (e) {}
  var note = q.notes, box = document.getElementById('note'), add = document.getElementById('note-add-button');
  if (!box || !add) return;
  var has = !!(note && note.text);
  box.style.display = has ? 'block' : 'none';
  add.style.display = has ? 'none' : 'inline-block';
  document.getElementById('note-body').textContent = has ? note.text : '';
  document.getElementById('note-time').textContent = has && note.updatedAt ? Android.formatDate(note.updatedAt) : '';
}

document.addEventListener('DOMContentLoaded', function () {
  publishNote();
  setInterval(function () { changeTime(Android.getTimeSpendString()); }, 1000);
});
