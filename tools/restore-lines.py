#!/usr/bin/env python3
"""Puts back first-commit lines that tools/compose-map.py or hand edits rewrote, where the line as
first written compiles again thanks to a stand-in (stubs/android), a typealias or a composehelpers
extension. Development-time tool; it regains the first commit's lines the size limit counts.

    python3 tools/restore-lines.py scan [--all]        # list the candidate hunks per file
    python3 tools/restore-lines.py run [N] [--max-files M] [--only PATH...]
                                                        # revert, build, keep what compiles

A candidate is a hunk of `git diff <first commit> -- FILE` (a built Kotlin file of src/main/java,
not listed in excluded-sources.txt nor in /work/wt/free-*.txt) whose first-commit lines use a
minified name (`R3_2.b(`, `composer.s()`, `h_2.a_2.a`) and whose present lines are what
compose-map's rules make of them (the same code, respelt): reverting it changes no behaviour. With
--all, other hunks whose first-commit lines use minified names are listed too (hand edits; `run`
never takes them). `run` reverts the candidates of N files at a time, adds the `import
composehelpers.X` lines the first-commit text needs (the extensions it calls), builds with Maven
(offline), and undoes every hunk a compile error points into (all of a file's hunks when an error
in it points elsewhere, and from the second round on), until the build passes; then it reports the
lines regained. Commit and
run the tests after it.
"""
import glob
import importlib.util
import os
import re
import subprocess
import sys

ROOT = subprocess.check_output(["git", "rev-parse", "--show-toplevel"], text=True).strip()
FIRST = subprocess.check_output(["git", "rev-list", "--max-parents=0", "HEAD"], cwd=ROOT, text=True).split()[-1]
SRC = "src/main/java/"
MINIFIED = re.compile(r"(?<![\w])(?:[A-Za-z]\w{0,2}_\d\b|[A-Z]\d\b)|\b(?:composer|it|p1|restartComposer|\$composer)\.[A-Za-z]\(")


def git(*args):
    return subprocess.check_output(["git"] + list(args), cwd=ROOT, text=True)


def load_compose_map():
    spec = importlib.util.spec_from_file_location("compose_map", os.path.join(ROOT, "tools", "compose-map.py"))
    mod = importlib.util.module_from_spec(spec)
    spec.loader.exec_module(mod)
    return mod, mod.load()


def helper_names():
    """Top-level extension functions and properties of package composehelpers: name -> True."""
    names = set()
    for path in glob.glob(os.path.join(ROOT, SRC, "composehelpers", "*.kt")):
        for m in re.finditer(r"^(?:fun|val|var)\s+(?:<[^>]*>\s*)?[\w.<>*?, ]+?\.(\w+)\s*[(:]",
                             open(path, encoding="utf-8").read(), re.M):
            names.add(m.group(1))
    return names


def built_files():
    excluded = set(l.strip() for l in open(os.path.join(ROOT, "excluded-sources.txt")) if l.strip())
    others = set()
    for path in glob.glob("/work/wt/free-*.txt"):
        others.update(l.strip() for l in open(path) if l.strip())
    changed = git("diff", "--name-only", FIRST, "--", SRC).split()
    out = []
    for path in changed:
        rel = path[len(SRC):]
        if not path.endswith(".kt") or rel in excluded or rel in others:
            continue
        if os.path.exists(os.path.join(ROOT, path)):
            out.append(path)
    return out


def hunks(path):
    """(old_start, old_lines, new_start, new_lines) of each hunk, 1-based starts."""
    diff = git("diff", "-U0", "--no-color", FIRST, "--", path)
    out = []
    cur = None
    for line in diff.split("\n"):
        m = re.match(r"^@@ -(\d+)(?:,(\d+))? \+(\d+)(?:,(\d+))? @@", line)
        if m:
            cur = [int(m.group(1)), [], int(m.group(3)), []]
            out.append(cur)
        elif cur is not None and line.startswith("-") and not line.startswith("---"):
            cur[1].append(line[1:])
        elif cur is not None and line.startswith("+") and not line.startswith("+++"):
            cur[3].append(line[1:])
    return [tuple(h) for h in out]


def norm(text):
    return re.sub(r"\s+", "", text).replace(",)", ")")


def classify(cm, rules, old, new):
    """'map' when compose-map's rules turn the first-commit lines into the present ones."""
    old_text, new_text = "\n".join(old), "\n".join(new)
    if not old or not MINIFIED.search(re.sub(r"//.*", "", old_text)):
        return None
    try:
        # compose-map drops an import of a minified name once nothing uses it (its rule reads whole
        # lines, so the hunk is given its line end)
        mapped = cm.rewrite(old_text + "\n", rules)
    except Exception:
        mapped = None
    if mapped is not None and norm(mapped) == norm(new_text):
        return "map"
    return "hand"


def candidates(cm, rules, path, kinds=("map",)):
    out = []
    for h in hunks(path):
        kind = classify(cm, rules, h[1], h[3])
        if kind in kinds:
            out.append(h + (kind,))
    return out


def apply(path, chosen, names):
    """Writes [path] with the [chosen] hunks reverted; returns the new line ranges of the reverted
    hunks (1-based, inclusive) and the number of import lines added."""
    lines = open(os.path.join(ROOT, path), encoding="utf-8").read().split("\n")
    ranges = []
    shift = 0
    for old_start, old, new_start, new, _ in sorted(chosen, key=lambda h: h[2]):
        # a pure deletion hunk's new_start is the line before it
        at = (new_start - 1 if new else new_start) + shift
        lines[at:at + len(new)] = old
        ranges.append((at + 1, at + len(old)))
        shift += len(old) - len(new)
    text = "\n".join(lines)
    reverted = "\n".join("\n".join(h[1]) for h in chosen)
    need = sorted(n for n in names if re.search(r"\.%s\b" % re.escape(n), reverted))
    have = set(re.findall(r"^import composehelpers\.(\w+)$", text, re.M))
    add = [n for n in need if n not in have]
    if add:
        m = list(re.finditer(r"^import .*$", text, re.M))
        pos = m[-1].end() if m else re.search(r"^package .*$", text, re.M).end()
        text = text[:pos] + "".join("\nimport composehelpers." + n for n in add) + text[pos:]
        ranges = [(a + len(add), b + len(add)) for a, b in ranges] if m and m[-1].start() < len(text) else ranges
        # imports sit above every hunk of code; hunks inside the import block are not candidates
    open(os.path.join(ROOT, path), "w", encoding="utf-8").write(text)
    return ranges, len(add)


def build():
    env = dict(os.environ, MAVEN_OPTS="-Xmx3g -Xss4m")
    p = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], cwd=ROOT, env=env, text=True,
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT)
    errors = {}
    for m in re.finditer(r"\[ERROR\] file://\S*?/(?:target/staged-src|src/main/java)/(\S+?):(\d+):\d+", p.stdout):
        errors.setdefault(SRC + m.group(1), set()).add(int(m.group(2)))
    for m in re.finditer(r"\[ERROR\] /\S*?/(?:target/staged-src|src/main/java)/(\S+?\.java):\[(\d+)", p.stdout):
        errors.setdefault(SRC + m.group(1), set()).add(int(m.group(2)))
    ok = p.returncode == 0
    if not ok and not errors:
        sys.stderr.write(p.stdout[-3000:])
    return ok, errors


def regained():
    out = git("diff", "-M", "--numstat", FIRST)
    return sum(int(l.split("\t")[1]) for l in out.splitlines() if l.split("\t")[1] != "-")


def run(batch, files):
    cm, rules = load_compose_map()
    names = helper_names()
    before = regained()
    for i in range(0, len(files), batch):
        group = files[i:i + batch]
        chosen = {p: candidates(cm, rules, p) for p in group}
        chosen = {p: c for p, c in chosen.items() if c}
        if not chosen:
            continue
        saved = {p: open(os.path.join(ROOT, p), encoding="utf-8").read() for p in chosen}
        rounds = 0
        while chosen:
            rounds += 1
            ranges = {}
            for p, c in chosen.items():
                open(os.path.join(ROOT, p), "w", encoding="utf-8").write(saved[p])
                ranges[p], _ = apply(p, c, names)
            ok, errors = build()
            if ok:
                break
            progress = False
            print("  round %d: %d files, errors in %d" % (rounds, len(chosen), len(errors)), flush=True)
            for p, lines in errors.items():
                if p not in chosen:
                    continue
                keep = [h for h, (a, b) in zip(sorted(chosen[p], key=lambda h: h[2]), ranges[p])
                        if not any(a - 1 <= l <= b + 1 for l in lines)]
                if len(keep) == len(chosen[p]) or rounds > 1:
                    keep = []  # an error outside the reverted hunks, or a second round: the file's reverts go
                chosen[p] = keep
                progress = True
            for p in [p for p, c in chosen.items() if not c]:
                open(os.path.join(ROOT, p), "w", encoding="utf-8").write(saved[p])
                del chosen[p]
            if not progress:
                # errors outside the batch's files (or none named): give the batch up
                for p in chosen:
                    open(os.path.join(ROOT, p), "w", encoding="utf-8").write(saved[p])
                chosen = {}
                build()
        print("batch %d: %d files kept reverts; removed or changed now %d" % (i // batch + 1, len(chosen), regained()),
              flush=True)
    print("lines regained: %d" % (before - regained()))


def main(argv):
    if not argv or argv[0] not in ("scan", "run"):
        print(__doc__)
        return
    files = built_files()
    if "--only" in argv:
        only = argv[argv.index("--only") + 1:]
        files = [f for f in files if f in only or f[len(SRC):] in only]
        argv = argv[:argv.index("--only")]
    if "--max-files" in argv:
        files = files[:int(argv[argv.index("--max-files") + 1])]
    if argv[0] == "scan":
        cm, rules = load_compose_map()
        kinds = ("map", "hand") if "--all" in argv else ("map",)
        total = {"map": 0, "hand": 0}
        for p in files:
            c = candidates(cm, rules, p, kinds)
            if c:
                n = {k: sum(len(h[1]) for h in c if h[4] == k) for k in kinds}
                for k in kinds:
                    total[k] += n[k]
                print("%s %s" % (p, " ".join("%s=%d" % kv for kv in n.items())))
        print("first-commit lines in candidate hunks: %s" % total)
    else:
        nums = [a for a in argv[1:] if a.isdigit()]
        run(int(nums[0]) if nums else 20, files)


if __name__ == "__main__":
    main(sys.argv[1:])
